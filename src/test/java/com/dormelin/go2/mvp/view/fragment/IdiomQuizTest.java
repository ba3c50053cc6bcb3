package com.dormelin.go2.mvp.view.fragment;

import static backend.TestSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dormelin.go2.bean.request.IdiomGameRequest;
import com.dormelin.go2.bean.response.UserInfo;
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
import defaultpackage.AppContextHolder;
import defaultpackage.IdiomRepository;
import defaultpackage.StatsManager;
import defaultpackage.UserManager;

/** The quiz tab (J18) against the backend stand-in: puzzles from the idiom database, answers, chests. */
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
    public void rightAnswersPayCoinsAndMoveOnToTheNextPuzzle() throws Exception {
        openQuiz();
        for (int n = 1; n <= 3; n++) {
            int coins = UserManager.getInstance().getCoin();
            tap(true);
            waitFor(() -> quiz.coinResultDialog != null && quiz.coinResultDialog.isShowing());
            assertEquals(coins + 30, UserManager.getInstance().getCoin());
            assertEquals(30 * n, server.store().userByUuid(uuid).goldcoinNumber);
            assertEquals("今日剩余答题次数：" + (50 - n), quiz.tvLeftAnswerTimes.getText().toString());

            List<String> answered = grid();
            quiz.coinResultDialog.close();
            waitFor(() -> !grid().equals(answered));
        }
    }

    @Test
    public void aWrongAnswerShowsTheWrongDialogAndPaysNothing() throws Exception {
        openQuiz();
        tap(false);
        waitFor(() -> quiz.coinDialog != null && quiz.coinDialog.isShowing());
        assertEquals(0, server.store().userByUuid(uuid).goldcoinNumber);
        assertEquals(1, quiz.idiomTask.getCurrentCount());
        assertTrue(quiz.coinResultDialog == null);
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

    @Test
    public void theTenthAnswerOpensTheFirstChestThroughIdiomToCoin() throws Exception {
        answeredBefore(9);
        openQuiz();
        int coins = UserManager.getInstance().getCoin();
        tap(true);
        waitFor(() -> quiz.coinResultDialog != null && quiz.coinResultDialog.isShowing());
        quiz.coinResultDialog.close();

        // The coins fly, the chest flies to the grid and opens, then idiomToCoin pays the stage.
        waitFor(() -> quiz.idiomTask.getRewardList().get(0).isWithDraw());
        assertEquals(30 + 100, server.store().userByUuid(uuid).goldcoinNumber);
        assertEquals(coins + 30 + 100, UserManager.getInstance().getCoin());
        waitFor(() -> quiz.coinResultDialog.isShowing());
        assertFalse(quiz.idiomTask.getRewardList().get(1).isWithDraw());
    }

    /** Answers given earlier today (wrong ones, so they pay nothing). */
    private void answeredBefore(int times) {
        for (int i = 0; i < times; i++) {
            IdiomRepository.getInstance(app).idiomGame(new IdiomGameRequest("com.gold.wifi", uuid, "0"))
                    .ignoreElements().blockingAwait();
        }
    }

    private void openQuiz() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        quiz = IdiomFragment.newInstance();
        quiz.setEntranceSource(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quiz).commitNow();
        waitFor(() -> quiz.rvAlternative.getChildCount() > 0 && quiz.rvIdiomQuestion.getChildCount() == 16);
    }

    /** The puzzle grid's 16 cells as shown. */
    private List<String> grid() {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < quiz.rvIdiomQuestion.getChildCount(); i++) {
            cells.add(((TextView) quiz.rvIdiomQuestion.getChildAt(i)).getText().toString());
        }
        return cells;
    }

    /** Taps the right candidate, or a wrong one; taps closer than 800 ms apart are dropped by the page. */
    private void tap(boolean right) throws Exception {
        for (int p = 0; p < quiz.alternativeAdapter.getItemCount(); p++) {
            if (quiz.alternativeAdapter.getItemText(p).equals(quiz.coinPresenter.blankChar) == right) {
                long wait = lastTap + 900 - System.currentTimeMillis();
                if (wait > 0) {
                    Thread.sleep(wait);
                }
                lastTap = System.currentTimeMillis();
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
