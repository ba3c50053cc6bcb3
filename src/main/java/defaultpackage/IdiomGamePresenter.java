/*
 * Drives an idiom fill-in-the-blank quiz for a QuizPageContract view: it makes sure the idiom
 * database file exists, copying it from assets on an IO thread if needed, builds a 16-cell 4x4
 * puzzle, and builds a candidate list with the right character inserted at a random index. Each
 * submitted answer is compared with the hidden character and sent to the server through
 * requestIdiomGame, whose reply updates coins, the remaining attempt count and progress, then
 * shows a right or wrong dialog. loadTaskDetail and exchangeReward fetch and redeem reward
 * milestones, keeping the latest task detail in a shared field. Puzzle state (blankPos, blankChar,
 * insertPos) is written by prepareNextQuestion or initPuzzle and read by submitAnswer, so a
 * question should be prepared before an answer is submitted.
 */
package defaultpackage;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.http.Exception.ApiException;
import com.evvemex.base.http.Exception.ApiExceptionEnum;
import com.dormelin.go2.bean.enumlation.CoinRecordFromWhere;
import com.dormelin.go2.bean.request.IdiomGameRequest;
import com.dormelin.go2.bean.request.IdiomToCoinRequest;
import com.dormelin.go2.bean.request.QueryIdiomDetailRequest;
import com.dormelin.go2.bean.response.CoinLayoutParams;
import com.dormelin.go2.bean.response.Idiom;
import com.dormelin.go2.bean.response.IdiomGetResponse;
import com.dormelin.go2.bean.response.IdiomTaskDetail;
import com.dormelin.go2.bean.response.IdiomToCoinResponse;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class IdiomGamePresenter extends BasePresenter<QuizPageContract> implements IdiomContract {

    public IdiomRepository idiomRepo;//成语游戏仓库
    public IdiomTaskDetail taskDetail;//任务详情
    /**
     * Starts at 100 so answers are accepted before loadTaskDetail or a game reply sets the real
     * value; submitAnswer refuses once it is zero or less.
     */
    public int remainingCount = 100;//剩余次数
    public int taskCurrentCount;//当前进度
    public UserManager userManager;//用户

    /**
     * Grid index 0..15 of the empty cell; in a single-idiom puzzle it equals the character's index
     * in the word.
     */
    public int blankPos;//空格位置
    /**
     * Null before the first question, in which case submitAnswer counts every answer as wrong.
     */
    public String blankChar;//正确答案
    /**
     * Set only by the paired-idiom path; initPuzzle keeps its insert position in a local variable.
     */
    public int insertPos;//正确答案位置
    /**
     * Copied from isDouble on each requestIdiomGame, so it records whether the last submitted
     * answer matched.
     */
    public boolean incentiveMode;//激励模式
    //是否初始化数据库
    public boolean dbReady;


    public IdiomGamePresenter(Context context) {
        super(context);
        idiomRepo = IdiomRepository.getInstance(context);
        userManager = UserManager.getInstance();
    }

    //remainingCount,taskCurrentCount
    public void loadTaskDetail() {
        QueryIdiomDetailRequest queryIdiomDetailRequest = new QueryIdiomDetailRequest("com.gold.wifi", userManager.getUser().getUserUuid());
        // The subscription is registered with addDisposable, and results are observed on
        // MainThreadScheduler.mainThread() so the view calls below run there.
        addDisposable(idiomRepo.queryIdiomDetail(queryIdiomDetailRequest)
                .compose(IoScheduler2.transformer())
                .compose(MainScheduler.getInstance().transformer())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Consumer<IdiomTaskDetail>() {
                    @Override
                    public void accept(IdiomTaskDetail idiomTaskDetail) throws Exception {
                        // A null detail leaves the previous taskDetail and counters unchanged.
                        if (idiomTaskDetail == null) {
                            return;
                        }
                        //保存任务详情
                        taskDetail = idiomTaskDetail;
                        //刷新剩余数据
                        remainingCount = taskDetail.getTaskMaxCount() - taskDetail.getCurrentCount();
                        // Example: a task maximum of 20 with current count 7 gives 13 remaining
                        // just above, and progress 7 here.
                        taskCurrentCount = taskDetail.getCurrentCount();
                        //显示奖励列表
                        getView().onTaskDetail(taskDetail);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every failure shows the tip; only ApiException failures are also
                        // reported to EventTracker.
                        getView().showTip();
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            // Code 1001 is reported as a JSON parsing failure, 1002 while
                            // NetworkChangeReceiver.isConnected is false as local network
                            // unavailable, and any other code with its display message or unknown.
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.onEvent("apiAnalysisError", new String[]{
                                        "apiName", "queryIdiomDetail",
                                        "reason", "json_error"
                                });
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.onEvent("apiException", new String[]{
                                        "code", apiException.getCode(),
                                        "apiName", "queryIdiomDetail",
                                        "reason", "本地网络不可用"
                                });
                            } else {
                                EventTracker.onEvent("apiException", new String[]{
                                        "code", apiException.getCode(),
                                        "apiName", "queryIdiomDetail",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()
                                });
                            }

                        }
                    }
                })
        );
    }

    /**
     * 检查数据库是否存在
     */
    public final boolean checkDatabase() {
        // Returns true only when the database file already exists; otherwise it starts an
        // asynchronous copy from the asset of the same name and returns false at once, and the
        // outcome reaches the view later through onNextQuestion or showTip.
        final File f = getContext().getDatabasePath("d");
        if (f != null && f.exists() && f.isFile()) {
            // Preloading starts only once the file is known to exist.
            dbReady = true;
            //启动预加载
            idiomRepo.preload();
            return true;
        } else {
            // Flowable.just(f) runs the copy on IoScheduler.io(); f is the same database path
            // checked above.
            addDisposable(Flowable.just(f).subscribeOn(IoScheduler.io()).map(new Function<File, Boolean>() {
                @Override
                public Boolean apply(File file) throws Exception {
                    boolean ret = false;
                    BufferedInputStream bis = null;
                    BufferedOutputStream bos = null;
                    try {
                        //打开文件输入流
                        AssetManager am = getContext().getAssets();
                        InputStream is = am.open("d");
                        bis = new BufferedInputStream(is);

                        // Strips the file name and the separator before it to get the parent
                        // folder, e.g. /x/databases/d gives index 13 and folder /x/databases,
                        // which is created if missing so FileOutputStream can open the file.
                        final int index = file.getAbsolutePath().lastIndexOf("d");
                        if (index >= 0) {
                            if ((index - 1) > 0) {
                                String dbDir = file.getAbsolutePath().substring(0, index - 1);
                                File dir = new File(dbDir);
                                if (!dir.exists() || !dir.isDirectory()) {
                                    dir.mkdirs();
                                }
                            }
                        }
                        //创建输出文件流
                        FileOutputStream fos = new FileOutputStream(file);
                        bos = new BufferedOutputStream(fos);
                        // Copies in 1 KB chunks until read returns -1 at the end of the asset.
                        byte[] buffer = new byte[1024];
                        int count = 0;
                        while ((count = bis.read(buffer)) != -1) {
                            bos.write(buffer, 0, count);
                        }
                        bos.flush();
                        //关闭文件
                        bis.close();
                        bos.close();
                        // ret becomes true only after the flush and both closes succeed.
                        ret = true;
                    } catch (Throwable e) {
                        // On any error both streams are closed without throwing; a non-null bos
                        // means the output file was opened, so the partial copy is deleted and a
                        // later check will not find a file and will copy again.
                        closeQuietly(bis);
                        closeQuietly(bos);
                        if (bos != null) {
                            file.delete();
                        }
                    }
                    return ret;
                }
            }).observeOn(MainThreadScheduler.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // Success marks the database ready and asks the view for a question, because
                    // the original caller already got false.
                    if (aBoolean) {
                        dbReady = true;
                        //启动预加载
                        idiomRepo.preload();
                        getView().onNextQuestion();
                    } else {
                        dbReady = false;
                        getView().showTip();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    getView().showTip();
                }
            }));
        }
        // Reached after scheduling the copy, so callers see false even though the copy may still
        // succeed.
        return false;
    }

    /**
     * Closes c if it is non-null, swallowing any exception so cleanup never replaces the failure
     * being handled.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * 删除所有成语
     */
    public void resetIdiom() {
        idiomRepo.deleteAll();
    }

    /**
     * 获取当前金币数
     */
    public int getCoinBalance() {
        return userManager.getCoin();
    }

    /**
     * 增加金币
     */
    public void addCoins(int coins) {
        // Zero is skipped so UserManager.addCoin is only called with a non-zero amount.
        if (coins == 0) {
            return;
        }
        userManager.addCoin(coins);
    }


    /**
     * 初始化题目
     */
    public boolean prepareNextQuestion() {
        //检查数据库是否存在
        if (!dbReady) {
            // While the database copy is still running this returns false; the view later gets
            // onNextQuestion when the copy succeeds.
            if (!checkDatabase()) {
                return false;
            }
        }
        //获取一个可出题的成语
        Idiom idiom = idiomRepo.nextIdiom();
        // A null idiom triggers one more attempt, but this call still returns false whatever that
        // attempt produces.
        if (idiom == null) {
            prepareNextQuestion();
            return false;
        }
        //检查是否可配对，可配对出双难度题目
        String pairIds = idiom.getPairIds();
        // Idioms without pairing data get a single-row puzzle.
        if (TextUtils.isEmpty(pairIds)) {
            initPuzzle(idiom);
            return true;
        } else {
            // pairIds holds comma-separated packs of charPos:pairIdiomId:charBlankPos, and one
            // pack is picked at random when there are several, e.g. "2:57:1,0:12:3" may yield
            // "2:57:1".
            String[] idsPacks = pairIds.split(",");
            String idsPackForUse = "";
            if (idsPacks.length > 1) {
                idsPackForUse = idsPacks[idiomRepo.randomIndex(idsPacks.length)];
            } else {
                idsPackForUse = idsPacks[0];
            }
            String[] idPairs = idsPackForUse.split(":");
            // A pack without exactly three fields is dropped and a new question is prepared
            // instead.
            if (idPairs.length == 3) {
                String charPos = idPairs[0];
                String pairIdiomId = idPairs[1];
                String charBlankPos = idPairs[2];
                int charPosInt = 0;
                int charBlankPosInt = 0;
                int pairIdiomIdInt = 0;
                // A parse failure or any exception while building the grid also falls back to
                // preparing a new question.
                try {
                    charPosInt = Integer.parseInt(charPos);
                    pairIdiomIdInt = Integer.parseInt(pairIdiomId);
                    charBlankPosInt = Integer.parseInt(charBlankPos);
                    //读取第二个成语
                    Idiom idiom2 = idiomRepo.getIdiom(pairIdiomIdInt);
                    if (idiom2 != null) {
                        //生成拼图
                        List<String> puzzleSrc = new LinkedList<String>();
                        //初始化
                        for (int i = 0; i < 16; i++) {
                            puzzleSrc.add("");
                        }
                        //在4行中填入第一个成语相关字
                        final int validRowPos = charBlankPosInt * 4;
                        String srcWord = idiom.getWord();
                        for (int j = 0; j < 4; j++) {
                            // The crossing cell stays empty and becomes the blank; charPos is
                            // expected to be 0..3 so that blankPos is assigned here.
                            if (j == charPosInt) {
                                //设置空格
                                blankPos = validRowPos + j;
                                continue;
                            }
                            puzzleSrc.set(validRowPos + j, srcWord.substring(j, j + 1));
                        }
                        //填入第二个成语字
                        String dstWord = idiom2.getWord();
                        // The second idiom runs down column charPos; continuing the example it
                        // fills cells 2, 10 and 14 and skips 6, the shared blank.
                        for (int k = 0; k < 4; k++) {
                            int index = k * 4 + charPosInt;
                            if (index == blankPos) {
                                continue;
                            }
                            puzzleSrc.set(index, dstWord.substring(k, k + 1));

                        }
                        //答案
                        blankChar = idiom.getWord().substring(charPosInt, charPosInt + 1);
                        //回调填充空白格
                        getView().showQuestion(puzzleSrc, blankPos);
                        //从成语库中选出答案插入的位置
                        List<String> answerSrc = idiomRepo.getCandidates(new int[]{idiom.get_id(), pairIdiomIdInt}, blankChar);
                        //插入答案
                        insertPos = idiomRepo.randomIndex(answerSrc.size());
                        // add shifts later candidates one place right, so insertPos has to lie
                        // between 0 and the list size; getInsertPos later exposes where the right
                        // answer sits.
                        answerSrc.add(insertPos, blankChar);
                        //回调显示答案候选区
                        getView().showAlternatives(answerSrc);
                    } else {
                        prepareNextQuestion();
                    }
                } catch (Throwable e) {
                    prepareNextQuestion();
                }
            } else {
                prepareNextQuestion();
            }
        }
        // Returns true for the paired path even when a fallback question was started instead.
        return true;
    }

    /**
     * 生成唯一成语谜题
     */
    public final void initPuzzle(Idiom idiom) {
        //生成拼图
        List<String> puzzleSrc = new LinkedList<>();
        //初始化
        final String srcWord = idiom.getWord();
        //空格位置
        blankPos = idiomRepo.randomIndex(srcWord.length());
        //答案
        blankChar = srcWord.substring(blankPos, blankPos + 1);
        //第一行填入除空格外文字
        for (int i = 0; i < 4; i++) {
            // Row 0 holds the word with one blank, so blankPos is both the word index and the grid
            // index; e.g. blankPos 1 yields c0, empty, c2, c3 followed by 12 empty cells.
            if (i == blankPos) {
                //设置空格
                puzzleSrc.add("");
                continue;
            }
            puzzleSrc.add(srcWord.substring(i, i + 1));
        }
        //其他3行为空
        for (int i = 0; i < 12; i++) {
            puzzleSrc.add("");
        }

        //回调填充空白格
        getView().showQuestion(puzzleSrc, blankPos);
        //从成语库中选出答案插入的位置
        List<String> answerSrc = idiomRepo.getCandidates(new int[]{idiom.get_id()}, blankChar);
        //插入答案
        int pos = idiomRepo.randomIndex(answerSrc.size());
        // Only this idiom's id is passed when fetching candidates, and the answer is placed at a
        // random index among them.
        answerSrc.add(pos, blankChar);
        //回调显示答案候选区
        getView().showAlternatives(answerSrc);
    }

    /**
     * 提交答案
     */
    public void submitAnswer(String value) {
        // With no attempts left the view is told and the answer is dropped without a server
        // request.
        if (remainingCount <= 0) {
            getView().onTimesUsedUp();
            getView().onAnswerFinished();
            return;
        }

        // The view learns the chosen value before the server call; a match is sent with isDouble
        // true and anything else with false.
        getView().onAnswerChecked(value);
        //比较
        if (blankChar != null && blankChar.equals(value)) {
            requestIdiomGame(true);
        } else {
            //答案不匹配直接提交
            requestIdiomGame(false);
        }
    }

    /**
     * 请求成语游戏
     */
    public void requestIdiomGame(final boolean isDouble) {
        // The request sends "1" for a correct answer and "0" otherwise.
        incentiveMode = isDouble;
        IdiomGameRequest request = new IdiomGameRequest("com.gold.wifi", userManager.getUser().getUserUuid(), isDouble ? "1" : "0");
        // A 300 ms delay on the main-thread scheduler holds the result back before the dialogs
        // appear.
        addDisposable(idiomRepo.idiomGame(request)
                .compose(IoScheduler2.transformer())
                .compose(MainScheduler.getInstance().transformer())
                .observeOn(MainThreadScheduler.mainThread())
                .delay(300, TimeUnit.MILLISECONDS, MainThreadScheduler.mainThread())
                .subscribe(new Consumer<IdiomGetResponse>() {
                    @Override
                    public void accept(IdiomGetResponse idiomGetResponse) throws Exception {
                        // A null reply just ends the answer; every other path below also ends with
                        // onAnswerFinished.
                        if (idiomGetResponse == null) {
                            getView().onAnswerFinished();
                            return;
                        }
                        //添加金币记录
                        CoinRecordManager.getInstance(context).addRecord(CoinRecordFromWhere.FROM_IDIOMGAME.name, idiomGetResponse.getObtainCoin());
                        // The extra reward is logged under its own source, after the base coins
                        // logged just above.
                        CoinRecordManager.getInstance(context).addRecord(CoinRecordFromWhere.FROM_IDIOMGAME_EXTRA.name, idiomGetResponse.getRewardCoin());

                        //添加金币
                        if (idiomGetResponse.getCurrentCoin() > 0) {
                            // Only a positive currentCoin is added to the balance.
                            addCoins(idiomGetResponse.getCurrentCoin());
                        }
                        //刷新剩余数据
                        remainingCount = idiomGetResponse.getTaskMaxCount() - idiomGetResponse.getTaskCurrentCount();
                        // e.g. a maximum of 50 with current count 50 gives 0 remaining, which
                        // below shows 0 and calls onTimesUsedUp.
                        taskCurrentCount = idiomGetResponse.getTaskCurrentCount();
                        //统计
                        AppPreferences.setDebrisIdiomTimes(taskCurrentCount);
                        // The completed count is stored and a separate counter is incremented on
                        // every non-null reply.
                        AppPreferences.incrementDebrisAddIdiomTimes();
                        //更新UI

                        //剩余次数
                        if (remainingCount > 0) {
                            getView().updateLeftTimes(remainingCount);
                        } else {
                            getView().updateLeftTimes(0);
                            getView().onTimesUsedUp();
                        }

                        getView().updateProgress(taskCurrentCount);

                        getView().updateRewardWithdrawState(taskCurrentCount);

                        getView().updateRewardBox(taskCurrentCount, false);

                        idiomGetResponse.getRewardCoin();
                        idiomGetResponse.getObtainCoin();
                        //如果激励成功
                        if (isDouble) {
                            // A correct answer shows the reward dialog with the video and
                            // multiplier settings from CoinLayoutParams, or false and zeros when
                            // they are absent; a wrong one shows the wrong-answer dialog.
                            CoinLayoutParams params = idiomGetResponse.getCoinLayoutParam();
                            if (params != null) {
                                getView().showRightAnswerDialog(idiomGetResponse.getObtainCoin(), params.isDisplayIncentiveVideo(), params.getMultiple(), idiomGetResponse.getDisplayVideoType(), params.getActiveCoin(), params.getActiveCoinPage());
                            } else {
                                getView().showRightAnswerDialog(idiomGetResponse.getObtainCoin(), false, 0, idiomGetResponse.getDisplayVideoType(), 0, 0);
                            }
                        } else {
                            getView().showWrongAnswerDialog(idiomGetResponse.getDisplayVideoType());
                        }
                        getView().onAnswerFinished();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            // INVALID_REQUEST is treated as out of attempts and other API errors
                            // show the tip; errors that are not ApiException show nothing but
                            // still end the answer.
                            if (ApiExceptionEnum.INVALID_REQUEST.code.equals(apiException.getCode())) {
                                getView().onTimesUsedUp();
                            } else {
                                getView().showTip();
                            }
                            // Reported with the same code scheme as loadTaskDetail, under the
                            // idiomGame name.
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.onEvent("apiAnalysisError", new String[]{
                                        "apiName", "idiomGame",
                                        "reason", "json_error"
                                });
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.onEvent("apiException", new String[]{
                                        "code", apiException.getCode(),
                                        "apiName", "idiomGame",
                                        "reason", "本地网络不可用"
                                });
                            } else {
                                EventTracker.onEvent("apiException", new String[]{
                                        "code", apiException.getCode(),
                                        "apiName", "idiomGame",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()
                                });
                            }
                        }
                        getView().onAnswerFinished();
                    }
                }));
    }

    /**
     * 兑换奖励
     */
    public void exchangeReward(final int index) {
        // Ignores calls before a task detail with rewards exists, or with an index past the end of
        // the reward list.
        if (taskDetail == null || taskDetail.getRewardList() == null || taskDetail.getRewardList().isEmpty() || index >= taskDetail.getRewardList().size()) {
            return;
        }
        IdiomTaskDetail.RewardListBean bean = taskDetail.getRewardList().get(index);
        IdiomToCoinRequest request = new IdiomToCoinRequest();
        request.setAppname("com.gold.wifi");
        request.setId(bean.getId());
        request.setUserUuid(userManager.getUser().getUserUuid());
        addDisposable(idiomRepo.idiomToCoin(request)
                .compose(IoScheduler2.transformer())
                .compose(MainScheduler.getInstance().transformer())
                .subscribe(new Consumer<IdiomToCoinResponse>() {
                    @Override
                    public void accept(IdiomToCoinResponse response) throws Exception {
                        if (response == null) {
                            return;
                        }
                        //保存任务详情
                        taskDetail = response.getIdiomCfg();
                        //添加金币记录
                        CoinRecordManager.getInstance(context).addRecord(CoinRecordFromWhere.FROM_IDIOMGAME_EXTRA.name, response.getObtainCoin());

                        // The returned config replaced taskDetail above, so later exchanges use
                        // the updated reward list; the earned coins are logged as the extra source
                        // before the view gets the index and reply.
                        getView().onBoxCoinResult(index, response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures follow the same tip and reporting pattern, under the
                        // idiomToCoin name.
                        getView().showTip();
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.onEvent("apiAnalysisError", new String[]{
                                        "apiName", "idiomToCoin",
                                        "reason", "json_error"
                                });
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.onEvent("apiException", new String[]{
                                        "code", apiException.getCode(),
                                        "apiName", "idiomToCoin",
                                        "reason", "本地网络不可用"
                                });
                            } else {
                                EventTracker.onEvent("apiException", new String[]{
                                        "code", apiException.getCode(),
                                        "apiName", "idiomToCoin",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()
                                });
                            }

                        }
                    }
                })
        );
    }

    public IdiomTaskDetail getTaskDetail() {
        return taskDetail;
    }

    public int getInsertPos() {
        return insertPos;
    }

    public boolean isIncentiveMode() {
        return incentiveMode;
    }

    public boolean isUserReady() {
        return userManager.isLogin();
    }
}
