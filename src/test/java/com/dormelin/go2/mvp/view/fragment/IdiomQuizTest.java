package com.dormelin.go2.mvp.view.fragment;

import static backend.TestSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dormelin.go2.bean.request.IdiomGameRequest;
import com.dormelin.go2.bean.response.UserInfo;
import com.dormelin.go2.mvp.view.activity.MainActivity;
import com.dormelin.go2.widget.ViewBottomNavigation;
import com.gold.wifi.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.TestSession;
import defaultpackage.AdTask;
import defaultpackage.AppContextHolder;
import defaultpackage.IdiomRepository;
import defaultpackage.StatsManager;
import defaultpackage.UserManager;

/**
 * The quiz tab of the main screen against the backend stand-in: puzzles from the idiom
 * database, answers, chests, rules. The user acts on the app's clock (the main looper's).
 */
@RunWith(RobolectricTestRunner.class)
public class IdiomQuizTest {

    private Application app;
    private BackendServer server;
    private String uuid;
    private IdiomFragment quiz;
    private long lastTap;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppContextHolder.init(app);
        server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
        UserInfo user = TestSession.loginDevice("quiz-device");
        uuid = user.getUserUuid();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void answersFromTheTabGoOnToTheFirstChestAndClaimIt() throws Exception {
        openQuiz();
        int start = UserManager.getInstance().getCoin();
        int paid = 0;
        for (int n = 1; n <= 10; n++) {
            boolean right = n != 2;
            tap(right);
            AdTask dialog = waitForDialog(right);
            paid += right ? 30 : 0;
            assertEquals(paid, server.store().userByUuid(uuid).goldcoinNumber);
            assertEquals(start + paid, UserManager.getInstance().getCoin());
            assertEquals("今日剩余答题次数：" + (50 - n), quiz.tvLeftAnswerTimes.getText().toString());

            List<String> answered = grid();
            dialog.close();
            if (n < 10) {
                waitFor(() -> !grid().equals(answered));
                String balance = String.valueOf(start + paid);
                waitFor(() -> quiz.tvCoinNumber.getText().toString().equals(balance));
            }
        }

        // The coins fly, the chest flies to the grid and opens, then idiomToCoin pays the stage.
        waitFor(() -> quiz.idiomTask.getRewardList().get(0).isWithDraw());
        assertEquals(paid + 100, server.store().userByUuid(uuid).goldcoinNumber);
        assertEquals(start + paid + 100, UserManager.getInstance().getCoin());
        waitFor(() -> quiz.coinResultDialog.isShowing());
        assertFalse(quiz.idiomTask.getRewardList().get(1).isWithDraw());
    }

    @Test
    public void theRulesTitleOpensTheRules() throws Exception {
        openQuiz();
        quiz.tvRules.performClick();
        idle(100);
        Fragment rules = quiz.getFragmentManager().findFragmentByTag("rules");
        assertTrue(rules instanceof QuestionTaskRulesFragment && rules.isVisible());
        rules.getView().findViewById(R.id.xt).performClick();
        idle(100);
        assertTrue(quiz.getFragmentManager().findFragmentByTag("rules") == null);
    }

    @Test
    public void theDailyLimitStopsPlay() throws Exception {
        answeredBefore(50);
        openQuiz();
        assertEquals("今日剩余答题次数：0", quiz.tvLeftAnswerTimes.getText().toString());

        tap(true);
        idle(1000);
        assertEquals("今日答题次数已用完，明天再来吧", ShadowToast.getTextOfLatestToast());
        assertTrue(quiz.coinResultDialog == null && quiz.coinDialog == null);
        assertEquals(0, server.store().userByUuid(uuid).goldcoinNumber);
    }

    /** Answers given earlier today (wrong ones, so they pay nothing). */
    private void answeredBefore(int times) {
        for (int i = 0; i < times; i++) {
            IdiomRepository.getInstance(app).idiomGame(new IdiomGameRequest("com.gold.wifi", uuid, "0"))
                    .ignoreElements().blockingAwait();
        }
    }

    /** Opens the 成语 tab of the main screen, as a user does. */
    private void openQuiz() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        ((ViewBottomNavigation) main.findViewById(R.id.c6)).tab2.performClick();
        idle(100);
        quiz = (IdiomFragment) main.getCurrentPage();
        waitFor(() -> quiz.rvAlternative.getChildCount() > 0 && quiz.rvIdiomQuestion.getChildCount() == 16);
    }

    /** The answer dialog of a right answer (+coins) or of a wrong one, once shown. */
    private AdTask waitForDialog(boolean right) throws Exception {
        waitFor(() -> (right ? quiz.coinResultDialog : quiz.coinDialog) != null
                && (right ? quiz.coinResultDialog : quiz.coinDialog).isShowing());
        return right ? quiz.coinResultDialog : quiz.coinDialog;
    }

    /** The puzzle grid's 16 cells as shown. */
    private List<String> grid() {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < quiz.rvIdiomQuestion.getChildCount(); i++) {
            cells.add(((TextView) quiz.rvIdiomQuestion.getChildAt(i)).getText().toString());
        }
        return cells;
    }

    /**
     * Taps the right candidate, or a wrong one, as a user does: the page drops a tap closer than
     * 800 ms to the last one, so the app's clock runs on to that gap first.
     */
    private void tap(boolean right) {
        for (int p = 0; p < quiz.alternativeAdapter.getItemCount(); p++) {
            if (quiz.alternativeAdapter.getItemText(p).equals(quiz.coinPresenter.blankChar) == right) {
                long wait = lastTap + 800 - SystemClock.uptimeMillis();
                if (wait > 0) {
                    idle(wait);
                }
                lastTap = SystemClock.uptimeMillis();
                View cell = quiz.rvAlternative.getLayoutManager().findViewByPosition(p);
                cell.performClick();
                return;
            }
        }
        fail("no such candidate");
    }

    /** Runs the main looper (and its clock) while the server and io threads work, until done. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        TestSession.waitFor(done, 5, 50, 400);
    }
}
