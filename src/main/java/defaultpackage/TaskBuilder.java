/*
 * Collects task parameters through chained setters, then turns them into a TaskConfig subtype
 * chosen by the type given to the constructor. build wraps a newly built config in a new
 * AdTaskImpl. applyTo rebuilds the config of an existing task, reusing the task's current config
 * object when its class matches the one the type needs. buildTask's switch sets ad source, task
 * flag, category, placement and scene per type and copies only the builder fields that type uses.
 * It then applies the fields shared by every handled type. Types outside the switch yield a null
 * config.
 */
package defaultpackage;

import android.app.Activity;

import com.gold.wifi.R;

import java.util.Map;

public class TaskBuilder {
    //通用参数
    public int priority;
    public int order;
    public int coinAmount;
    /**
     * No setter here writes this field; only type 108 reads it, as the shown amount when
     * coinAmount is 0 or less.
     */
    public int walkAmount;
    public String primaryText;
    public String secondaryText;
    /**
     * Types 110, 114, 115 and 125 pass this to setScene rather than to any title.
     */
    public String titleText;
    /**
     * Read only by types 126 and 132.
     */
    public String subtitle;


    //资源
    public int titleResId;
    /**
     * Types 102, 104, 105, 121, 122, 130 and 131 use this only when positive and otherwise fall
     * back to their own default string; type 100 ignores it.
     */
    public int altResId;
    /**
     * buildTask writes this for type 128, so afterwards it refers to the same NativeAdRequest that
     * buildTask returned.
     */
    public NativeAdRequest nativeAd;



    // 扩展数据
    public Map<String, String> extras;


    /**
     * Copied by types 100, 102, 104, 121, 122, 130 and 131.
     */
    public int slotIndex;
    public Activity activity;
    /**
     * Fixed at construction and has no setter; it alone selects the switch branch in buildTask.
     */
    public int type;
    public AdTask.Listener listener;
    /**
     * Starts equal to type and is what build and applyTo hand to the task, so it can differ from
     * the type that chose the config.
     */
    public int typeId;
    public boolean closeOnTap;
    public int maxValue;
    public int count;
    public int pieces;
    public boolean repeatable;
    public int extraId;
    /**
     * Only ever 0 or 100 when set through setPercent.
     */
    public int percent = 0;
    /**
     * ratioA and ratioB are read only by type 127.
     */
    public double ratioA;
    public double ratioB;
    /**
     * Only type 100 reads this, to choose between two alt strings; no setter here assigns it.
     */
    public boolean useAltLayout = false;


    public TaskBuilder(Activity activity, int type){
        this.activity = activity;
        this.type = type;
        this.typeId = type;
    }

    public TaskBuilder setCoinAmount(int coinAmount) {
        // For type 108 a positive amount takes the coin branch over the walk branch.
        this.coinAmount = coinAmount;
        return this;
    }

    public TaskBuilder setRepeatable(boolean repeatable){
        // Read only by types 126 and 132.
        this.repeatable = repeatable;
        return this;
    }

    public TaskBuilder setPercent(boolean percent) {
        // Maps the flag to a percentage, for example true stores 100 and false stores 0.
        this.percent = percent ? 100 : 0;
        return this;
    }

    public TaskBuilder setCount(int count) {
        // Not copied by every type; for example 110, 112 and 124 ignore it.
        this.count = count;
        return this;
    }

    public TaskBuilder setPriority(int priority) {
        // Priority and order go to every non-null config in the shared block at the end of
        // buildTask.
        this.priority = priority;
        return this;
    }

    public TaskBuilder setOrder(int order) {
        this.order = order;
        return this;
    }

    public TaskBuilder setPieces(int pieces) {
        // Copied by types 102, 121, 122, 130 and 131.
        this.pieces = pieces;
        return this;
    }


    public TaskBuilder setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
        return this;
    }

    public TaskBuilder setMaxValue(int i) {
        // Read only by types 107 and 117.
        this.maxValue = i;
        return this;
    }

    public TaskBuilder setTypeId(int typeId){
        // A negative value only skips the assignment, so setTypeId(5) followed by setTypeId(-1)
        // leaves 5 rather than restoring type.
        if (typeId >= 0) this.typeId = typeId; //负值不设置, 保持为 type
        return this;
    }

    //设置标题资源
    public TaskBuilder setTitleResId(int resId){
        // Types that check this use it only when positive; types 126 and 132 pass it through as
        // is, so 0 reaches their config.
        this.titleResId = resId;
        return this;
    }

    //设置副标题
    public TaskBuilder setSubtitle(String subtitle){
        // Read only by types 126 and 132.
        this.subtitle = subtitle;
        return this;
    }

    public TaskBuilder setTitleText(String titleText) {
        // Despite the name, it becomes the scene string for types 110, 114, 115 and 125.
        this.titleText = titleText;
        return this;
    }

    //设置额外参数
    public TaskBuilder setExtraId(int extraId) {
        // Copied by types 100, 102, 104, 121, 122, 130 and 131.
        this.extraId = extraId;
        return this;
    }

    public TaskBuilder setCloseOnTap(boolean closeOnTap) {
        // Only type 120 copies this into its config.
        this.closeOnTap = closeOnTap;
        return this;
    }

    //设置备用资源
    public TaskBuilder setAltResId(int altResId){
        this.altResId = altResId;
        return this;
    }



    //set listener
    public TaskBuilder setListener(AdTask.Listener listener){
        // build copies the listener onto the new task; applyTo does not touch the listener.
        this.listener = listener;
        return this;
    }

    //设置配比参数B
    public TaskBuilder setRatioB(double ratioB){
        this.ratioB = ratioB;
        return this;
    }





    //设置主副文本
    public TaskBuilder setTexts(String primaryText, String secondaryText){
        // Both strings go to every non-null config in the shared block at the end of buildTask.
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        return this;
    }

    //扩展参数
    public TaskBuilder setExtras(Map<String, String> extras){
        // The same map reference is passed to each built config.
        this.extras = extras;
        return this;
    }



    //设置配比参数A
    public TaskBuilder setRatioA(double ratioA) {
        // Read only by type 127, along with ratioB.
        this.ratioA = ratioA;
        return this;
    }



    //构建并返回新任务
    public AdTask build(){
        //构建任务配置
        TaskConfig config = buildTask(null);
        // buildTask(null) always creates a new config object, or returns null for a type outside
        // the switch, which AdTaskImpl then receives.
        AdTask task = new AdTaskImpl(activity, config, typeId);
        task.setListener(this.listener);
        return task;
    }

    //重新配置已有任务
    public AdTask applyTo(AdTask task){
        // Reading the current config before rebuilding lets a config of the matching class be
        // updated in place; one of another class is replaced with a new object.
        TaskConfig config = task.getConfig();
        // The task gets the builder's typeId, so a task built for one type can be retargeted here.
        task.setTypeId(this.typeId);
        task.setConfig(buildTask(config));
        return task;
    }

    //按任务类型填充配置, 已有同类配置则复用
    public final TaskConfig buildTask(TaskConfig config){
        // The three locals let a case keep a subtype-typed reference for subtype setters while
        // adConfig carries the base-typed result.
        ResultBoardConfig resultBoardConfig;
        RewardBoxConfig rewardBoxConfig;
        TaskConfig adConfig;
        // Each case reuses the passed config only when it is the class that case needs, and
        // otherwise creates a new one, so null always produces a new object. Fields a case does
        // not set keep their old values on a reused config.
        switch (type){
            // Type 100 picks its alt string from useAltLayout instead of altResId, and its title
            // falls back to R.string.gg when titleResId is 0 or less.
            case 100:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                // Types 100 and 101 share flag 4.
                adConfig.setTaskFlag(4L);
                adConfig.setCategory("cards");
                adConfig.setPlacement("coinresultboad");
                adConfig.setSubPlacement(null);
                adConfig.setScene("scratchCards");
                if (titleResId > 0) resultBoardConfig.setTitleRes(titleResId);
                else resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setPercent(percent);
                resultBoardConfig.setCount(count);
                resultBoardConfig.setSlotIndex(slotIndex);
                resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                resultBoardConfig.setExtraId(extraId);
                resultBoardConfig.setAltRes(useAltLayout ? R.string.fz : R.string.g0);
                break;
            // Popup types such as this one set only base fields, and they take getPopupAdSource
            // rather than getNativeAdSource.
            case 101:
                adConfig = config instanceof PopupAdConfig ? (PopupAdConfig) config : new PopupAdConfig();
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getPopupAdSource());
                adConfig.setTaskFlag(4L);
                adConfig.setCategory("cards");
                adConfig.setPlacement("popupad");
                adConfig.setSubPlacement("scratchcoins");
                adConfig.setScene("coinPopup");
                break;
            // Same shape as type 100 but with flag 2, pieces copied, and altResId honoured with
            // R.string.g1 as fallback.
            case 102:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(2L);
                adConfig.setCategory("wheel");
                adConfig.setPlacement("coinresultboad");
                adConfig.setSubPlacement(null);
                adConfig.setScene("playWheel");
                if (titleResId > 0) resultBoardConfig.setTitleRes(titleResId);
                else resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setAltRes(altResId > 0 ? altResId : R.string.g1);
                resultBoardConfig.setPieces(pieces);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setPercent(percent);
                resultBoardConfig.setCount(count);
                resultBoardConfig.setSlotIndex(slotIndex);
                resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                resultBoardConfig.setExtraId(extraId);
                break;
            // Shares category and flag 2 with type 102 but is a popup config with sub-placement
            // wheelgift.
            case 103:
                adConfig = config instanceof PopupAdConfig ? (PopupAdConfig) config : new PopupAdConfig();
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getPopupAdSource());
                adConfig.setTaskFlag(2L);
                adConfig.setCategory("wheel");
                adConfig.setPlacement("popupad");
                adConfig.setSubPlacement("wheelgift");
                adConfig.setScene("coinPopup");
                break;
            // Title falls back to R.string.gd instead of R.string.gg, alt falls back to
            // R.string.fw, and pieces are not copied.
            case 104:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(8L);
                adConfig.setCategory("quiz");
                adConfig.setPlacement("coinresultboad");
                adConfig.setSubPlacement(null);
                adConfig.setScene("playQuiz");
                if (titleResId > 0) resultBoardConfig.setTitleRes(titleResId);
                else resultBoardConfig.setTitleRes(R.string.gd);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setPercent(percent);
                resultBoardConfig.setCount(count);
                resultBoardConfig.setSlotIndex(slotIndex);
                resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                resultBoardConfig.setExtraId(extraId);
                resultBoardConfig.setAltRes(altResId > 0 ? altResId : R.string.fw);
                break;
            // Title and hint are fixed resources, so titleResId is ignored and only altResId can
            // be overridden.
            case 105:
                QuizResultConfig quizResultConfig = config instanceof QuizResultConfig ? (QuizResultConfig) config : new QuizResultConfig();
                adConfig = quizResultConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(8L);
                adConfig.setCategory("quiz");
                adConfig.setPlacement("coinresultboad");
                adConfig.setSubPlacement(null);
                adConfig.setScene("playQuiz");
                quizResultConfig.setTitleRes(R.string.ge);
                quizResultConfig.setHintRes(R.string.fx);
                quizResultConfig.setAltRes(altResId > 0 ? altResId : R.string.fw);
                break;
            case 106:
                adConfig = config instanceof PopupAdConfig ? (PopupAdConfig) config : new PopupAdConfig();
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getPopupAdSource());
                adConfig.setTaskFlag(8L);
                adConfig.setCategory("quiz");
                adConfig.setPlacement("popupad");
                adConfig.setSubPlacement("quizgift");
                adConfig.setScene("coinPopup");
                break;
            // Icon and title are set to -1 rather than to a resource. Category and sub-placement
            // are not set, so a reused config keeps its previous values for them.
            case 107:
                rewardBoxConfig = config instanceof RewardBoxConfig ? (RewardBoxConfig) config : new RewardBoxConfig();
                adConfig = rewardBoxConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(16L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene("Checkin");
                rewardBoxConfig.setIconRes(-1);
                rewardBoxConfig.setTitleRes(-1);
                rewardBoxConfig.setCoinAmount(coinAmount);
                rewardBoxConfig.setPercent(percent);
                rewardBoxConfig.setCount(count);
                rewardBoxConfig.setMaxValue(maxValue);
                rewardBoxConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                break;
            // Scene and title are always set, and the amounts then pick the branch. With
            // coinAmount 50 and walkAmount 200 the coin branch wins with flag 32. With coinAmount
            // 0 and walkAmount 200 the walk branch gives flag 262144, shows 200, and forces
            // percent to 0. If both are 0 or less, ad source, flag and placement are left unset.
            case 108:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setScene("stepBubble");
                resultBoardConfig.setTitleRes(R.string.gg);
                if (coinAmount > 0) {
                    adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                    adConfig.setTaskFlag(32L);
                    adConfig.setPlacement("coinresultboad");
                    resultBoardConfig.setCoinAmount(coinAmount);
                    resultBoardConfig.setHintRes(R.string.g8);
                    resultBoardConfig.setPercent(percent);
                    resultBoardConfig.setCount(count);
                    resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                } else if (walkAmount > 0) {
                    adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                    adConfig.setTaskFlag(262144L);
                    adConfig.setPlacement("walkreresultad");
                    resultBoardConfig.setCoinAmount(walkAmount);
                    resultBoardConfig.setHintRes(R.string.gc);
                    resultBoardConfig.setPercent(0);
                    resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                }

                resultBoardConfig.setAltRes(R.string.fy);
                break;
            // Same popup sub-placement as type 103 but with flag 128 and scene wheelResult.
            case 109:
                adConfig = config instanceof PopupAdConfig ? (PopupAdConfig) config : new PopupAdConfig();
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getPopupAdSource());
                adConfig.setTaskFlag(128L);
                adConfig.setCategory("wheel");
                adConfig.setPlacement("popupad");
                adConfig.setSubPlacement("wheelgift");
                adConfig.setScene("wheelResult");
                break;
            // Minimal result board whose scene is titleText; percent, count and resultBoardSetting
            // are not set.
            case 110:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(256L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene(titleText);
                resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setAltRes(R.string.fy);
                break;
            // Fixed step-exchange board: hint R.string.g8, alt R.string.fy, with percent and count
            // copied.
            case 111:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(64L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene("stepExchange");
                resultBoardConfig.setPercent(percent);
                resultBoardConfig.setCount(count);
                resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setHintRes(R.string.g8);
                resultBoardConfig.setAltRes(R.string.fy);
                break;
            // Same minimal shape as type 110 but with a fixed scene and flag 512.
            case 112:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(512L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene("stepTarget");
                resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setAltRes(R.string.fy);
                break;
            // Same fields as type 111, differing only in flag and scene.
            case 113:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(16384L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene("stepReach");
                resultBoardConfig.setPercent(percent);
                resultBoardConfig.setCount(count);

                resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setHintRes(R.string.g8);
                resultBoardConfig.setAltRes(R.string.fy);
                resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                break;
            // Types 114 and 115 differ from 110 only in their flag, each still taking its scene
            // from titleText.
            case 114:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(1024L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene(titleText);
                resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setAltRes(R.string.fy);
                break;
            case 115:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(2048L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene(titleText);
                resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setAltRes(R.string.fy);
                break;
            // Percent is forced to 0 whatever setPercent chose, and the title is R.string.gr.
            case 116:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(524288L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene("videoBubblecoins");
                resultBoardConfig.setTitleRes(R.string.gr);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setPercent(0);
                resultBoardConfig.setAltRes(R.string.fy);
                resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                break;
            // Like type 107 but with real title and icon resources and a scene; flag 1048576 is
            // shared with popup type 118.
            case 117:
                rewardBoxConfig = config instanceof RewardBoxConfig ? (RewardBoxConfig) config : new RewardBoxConfig();
                adConfig = rewardBoxConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(1048576L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene("limitBox");
                rewardBoxConfig.setTitleRes(R.string.gm);
                rewardBoxConfig.setIconRes(R.drawable.k8);
                rewardBoxConfig.setCoinAmount(coinAmount);
                rewardBoxConfig.setPercent(percent);
                rewardBoxConfig.setCount(count);
                rewardBoxConfig.setMaxValue(maxValue);
                rewardBoxConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                break;
            case 118:
                adConfig = config instanceof PopupAdConfig ? (PopupAdConfig) config : new PopupAdConfig();
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getPopupAdSource());
                adConfig.setTaskFlag(1048576L);
                adConfig.setPlacement("popupad");
                adConfig.setSubPlacement("timeBoxcount");
                adConfig.setScene("coinPopup");
                break;
            // Flag 32 matches the coin branch of type 108.
            case 119:
                adConfig = config instanceof PopupAdConfig ? (PopupAdConfig) config : new PopupAdConfig();
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getPopupAdSource());
                adConfig.setTaskFlag(32L);
                adConfig.setPlacement("popupad");
                adConfig.setSubPlacement("coinBubble");
                adConfig.setScene("coinPopup");
                break;
            // The only type that reads closeOnTap; its flag 2097152 is shared with type 134.
            case 120:
                NewUserConfig newUserConfig = config instanceof NewUserConfig ? (NewUserConfig) config : new NewUserConfig();
                adConfig = newUserConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(2097152L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene("newUsercoins");
                newUserConfig.setPercent(percent);
                newUserConfig.setCount(count);
                newUserConfig.setTitleRes(R.string.gg);
                newUserConfig.setCloseOnTap(closeOnTap);
                newUserConfig.setCoinAmount(coinAmount);
                newUserConfig.setHintRes(R.string.g8);
                newUserConfig.setAltRes(R.string.fy);
                newUserConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                break;
            // Category is wheel but the scene is Quizbox, and alt falls back to R.string.fw.
            case 121:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(8388608L);
                adConfig.setCategory("wheel");
                adConfig.setPlacement("coinresultboad");
                adConfig.setSubPlacement(null);
                adConfig.setScene("Quizbox");
                if (titleResId > 0) resultBoardConfig.setTitleRes(titleResId);
                else resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setAltRes(altResId > 0 ? altResId : R.string.fw);
                resultBoardConfig.setPieces(pieces);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setPercent(percent);
                resultBoardConfig.setCount(count);
                resultBoardConfig.setSlotIndex(slotIndex);
                resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                resultBoardConfig.setExtraId(extraId);
                break;
            case 122:
            case 131:
                // Two types share this branch; only the scene differs, Wheelbox for 122 and
                // playWheel for 131. Both use flag 4194304, the same as type 130.
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(4194304L);
                adConfig.setCategory("wheel");
                adConfig.setPlacement("coinresultboad");
                adConfig.setSubPlacement("wheelgift");
                if(122 == type)
                    adConfig.setScene("Wheelbox");
                else
                    adConfig.setScene("playWheel");

                if (titleResId > 0) resultBoardConfig.setTitleRes(titleResId);
                else resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setAltRes(altResId > 0 ? altResId : R.string.g1);
                resultBoardConfig.setPieces(pieces);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setPercent(percent);
                resultBoardConfig.setCount(count);
                resultBoardConfig.setSlotIndex(slotIndex);
                resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                resultBoardConfig.setExtraId(extraId);
                break;
            case 123:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(16777216L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene("limitCoinVideoad");
                resultBoardConfig.setPercent(percent);
                resultBoardConfig.setCount(count);
                resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setHintRes(R.string.g8);
                resultBoardConfig.setAltRes(R.string.fy);
                resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                break;
            case 124:
                // Sets only resultBoardSetting and coinAmount beyond the base fields.
                VideoBubbleConfig videoBubbleConfig = config instanceof VideoBubbleConfig ? (VideoBubbleConfig) config : new VideoBubbleConfig();
                adConfig = videoBubbleConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(524288L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene("videoBubblecoins");
                videoBubbleConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                videoBubbleConfig.setCoinAmount(coinAmount);
                break;
            // Same minimal shape as type 110 with flag 33554432, and the scene again comes from
            // titleText.
            case 125:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(33554432L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene(titleText);
                resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setAltRes(R.string.fy);
                break;
            //大奖
            case 126:
            // Type 132 gets scene Wheelbox and 126 gets playWheel. These are the only types that
            // set subtitle and repeatable, and they also set an extra placement equal to the
            // placement.
            case 132:
                BigAmountConfig bigAmountConfig = config instanceof BigAmountConfig ? (BigAmountConfig) config : new BigAmountConfig();
                adConfig = bigAmountConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(268435456L);
                adConfig.setCategory("wheel");
                adConfig.setPlacement("getBigAmountCoins");
                adConfig.setExtraPlacement("getBigAmountCoins");
                adConfig.setSubPlacement(null);
                bigAmountConfig.setCoinAmount(coinAmount);
                bigAmountConfig.setSubtitle(subtitle);
                if (type == 132)
                    adConfig.setScene("Wheelbox");
                else
                    adConfig.setScene("playWheel");
                bigAmountConfig.setRepeatable(repeatable);
                bigAmountConfig.setTitleRes(titleResId);
                bigAmountConfig.setCoinAmount(coinAmount);
                bigAmountConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                break;
            //碎片集合
            case 127:
                // Passes ratioA and ratioB into PiecesConfig; its flag 2 is shared with types 102,
                // 103 and 128.
                PiecesConfig piecesConfig = config instanceof PiecesConfig ? (PiecesConfig) config : new PiecesConfig();
                adConfig = piecesConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(2L);
                adConfig.setCategory("pieces");
                adConfig.setPlacement("getPiecesresultad");
                adConfig.setSubPlacement("piecesGift");
                adConfig.setExtraPlacement("getLuckyDraw");
                adConfig.setScene("collectPieces");
                piecesConfig.setRatioA(ratioA);
                piecesConfig.setRatioB(ratioB);
                piecesConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                break;
            //领取碎片
            case 128:
                // Assigns the builder's nativeAd field before adConfig, so the builder keeps a
                // reference to the config it returns.
                nativeAd = config instanceof NativeAdRequest ? (NativeAdRequest) config : new NativeAdRequest();
                nativeAd.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                nativeAd.setTaskFlag(2L);
                nativeAd.setCategory("pieces");
                nativeAd.setPlacement("dailyBonusNativead");
                nativeAd.setSubPlacement("piecesGift");
                nativeAd.setScene("collectPieces");
                adConfig = nativeAd;
                break;
            //碎片插屏广告
            case 129:
                // Same flag 128 as type 109, but with category and sub-placement for pieces.
                adConfig = config instanceof PopupAdConfig ? (PopupAdConfig) config : new PopupAdConfig();
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getPopupAdSource());
                adConfig.setTaskFlag(128L);
                adConfig.setCategory("pieces");
                adConfig.setPlacement("popupad");
                adConfig.setSubPlacement("piecesGift");
                adConfig.setScene("collectPieces");
                break;
            case 130:
                // Same fields as types 122 and 131, including flag 4194304, but with category
                // pieces and scene collectPieces.
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(4194304L);
                adConfig.setCategory("pieces");
                adConfig.setPlacement("coinresultboad");
                adConfig.setSubPlacement("piecesGift");
                adConfig.setScene("collectPieces");
                if (titleResId > 0) resultBoardConfig.setTitleRes(titleResId);
                else resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setAltRes(altResId > 0 ? altResId : R.string.g1);
                resultBoardConfig.setPieces(pieces);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setPercent(percent);
                resultBoardConfig.setCount(count);
                resultBoardConfig.setSlotIndex(slotIndex);
                resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                resultBoardConfig.setExtraId(extraId);
                break;
            case 133:
                // Shares flag 16 and scene Checkin with type 107 but copies only coinAmount.
                CheckinResultConfig checkinResultConfig = config instanceof CheckinResultConfig ? (CheckinResultConfig) config : new CheckinResultConfig();
                adConfig = checkinResultConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(16L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene("Checkin");
                checkinResultConfig.setCoinAmount(coinAmount);
                break;
            case 134:
                // Shares flag 2097152 and scene newUsercoins with type 120, but uses a plain
                // result board, its own placement, and no resultBoardSetting.
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                adConfig.setTaskFlag(2097152L);
                adConfig.setPlacement("redenvelopeRainResultNative");
                adConfig.setScene("newUsercoins");
                resultBoardConfig.setPercent(percent);
                resultBoardConfig.setCount(count);
                resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setHintRes(R.string.g8);
                resultBoardConfig.setAltRes(R.string.fy);
                break;
            case 135:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                // 8589934592 is 2 to the 33rd power, beyond int range, so the literal needs its L
                // suffix to compile as a long.
                adConfig.setTaskFlag(8589934592L);
                adConfig.setPlacement("wifiConnectBottomAd");
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setHintRes(R.string.g8);
                resultBoardConfig.setPercent(percent);
                resultBoardConfig.setCount(count);
                resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                adConfig.setScene("WiFiConnect");
                resultBoardConfig.setTitleRes(R.string.gg);
                resultBoardConfig.setAltRes(R.string.fy);
                break;
            case 136:
                resultBoardConfig = config instanceof ResultBoardConfig ? (ResultBoardConfig) config : new ResultBoardConfig();
                adConfig = resultBoardConfig;
                adConfig.setAdSource(AppComponent.getInstance().getAdSettings().getNativeAdSource());
                // 288230376151711744 is 2 to the 58th power. Apart from this flag, the settings
                // match type 116.
                adConfig.setTaskFlag(288230376151711744L);
                adConfig.setPlacement("coinresultboad");
                adConfig.setScene("videoBubblecoins");
                resultBoardConfig.setTitleRes(R.string.gr);
                resultBoardConfig.setCoinAmount(coinAmount);
                resultBoardConfig.setPercent(0);
                resultBoardConfig.setAltRes(R.string.fy);
                resultBoardConfig.setResultBoardSetting(AppComponent.getInstance().getAdSettings().getResultBoardSetting());
                break;
            default:
                // An unhandled type returns null, and the shared block below is skipped.
                adConfig = null;
                break;
        }

        // Shared fields are applied after the switch so every handled type gets them, and they
        // overwrite any values a reused config carried.
        if(adConfig != null) {
            adConfig.setPriority(priority);
            adConfig.setOrder(order);
            adConfig.setPrimaryText(primaryText);
            adConfig.setSecondaryText(secondaryText);
            adConfig.setExtras(extras);
            adConfig.setAdSwitch(AdSwitch.getInstance());
        }

        return adConfig;
    }




}
