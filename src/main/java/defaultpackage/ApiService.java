package defaultpackage;

/**
 * Every backend call that goes through StatsManager.getService(): each area's annotated
 * interface is added to this list.
 */
public interface ApiService extends AccountApi, UserApi, CoinApi, LotteryApi {
}
