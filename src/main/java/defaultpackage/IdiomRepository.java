package defaultpackage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormelin.go2.bean.request.IdiomGameRequest;
import com.dormelin.go2.bean.request.IdiomToCoinRequest;
import com.dormelin.go2.bean.request.QueryIdiomDetailRequest;
import com.dormelin.go2.bean.response.Idiom;
import com.dormelin.go2.bean.response.IdiomGetResponse;
import com.dormelin.go2.bean.response.IdiomTaskDetail;
import com.dormelin.go2.bean.response.IdiomToCoinResponse;
import com.evvemex.base.framework.BaseResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import io.reactivex.Observable;

/**
 * The quiz's data: the server's task calls, and the local idiom database "d" (table
 * idiom(_id, word, pair_ids)) that IdiomGamePresenter copies from the assets. Idioms are handed
 * out in a shuffled order; preload fills the queue and deleteAll empties it.
 */
public class IdiomRepository {

    /** Candidate characters shown besides the right one. */
    public static final int CANDIDATE_COUNT = 7;

    private static IdiomRepository instance;

    private final Context context;
    private final Random random = new Random();
    private final LinkedList<Idiom> queue = new LinkedList<>();

    private IdiomRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized IdiomRepository getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new IdiomRepository(context);
        }
        return instance;
    }

    public Observable<BaseResponse<IdiomTaskDetail>> queryIdiomDetail(QueryIdiomDetailRequest request) {
        return api().queryIdiomDetail(request);
    }

    public Observable<BaseResponse<IdiomGetResponse>> idiomGame(IdiomGameRequest request) {
        return api().idiomGame(request);
    }

    public Observable<BaseResponse<IdiomToCoinResponse>> idiomToCoin(IdiomToCoinRequest request) {
        return api().idiomToCoin(request);
    }

    private IdiomApi api() {
        return StatsManager.getService(IdiomApi.class);
    }

    /** Fills the queue with every idiom of the database in a random order. */
    public synchronized void preload() {
        if (!queue.isEmpty()) {
            return;
        }
        List<Idiom> all = new ArrayList<>();
        SQLiteDatabase db = open();
        if (db == null) {
            return;
        }
        try (Cursor c = db.rawQuery("SELECT _id, word, pair_ids FROM idiom", null)) {
            while (c.moveToNext()) {
                all.add(new Idiom(c.getInt(0), c.getString(1), c.getString(2)));
            }
        } finally {
            db.close();
        }
        Collections.shuffle(all, random);
        queue.addAll(all);
    }

    public synchronized void deleteAll() {
        queue.clear();
    }

    /** The next idiom of the queue, refilled when it runs out; null without a database. */
    public synchronized Idiom nextIdiom() {
        if (queue.isEmpty()) {
            preload();
        }
        return queue.poll();
    }

    public Idiom getIdiom(int id) {
        SQLiteDatabase db = open();
        if (db == null) {
            return null;
        }
        try (Cursor c = db.rawQuery("SELECT _id, word, pair_ids FROM idiom WHERE _id = ?", new String[]{String.valueOf(id)})) {
            return c.moveToFirst() ? new Idiom(c.getInt(0), c.getString(1), c.getString(2)) : null;
        } finally {
            db.close();
        }
    }

    /**
     * Wrong candidates for a puzzle: one character each from random idioms outside the puzzle,
     * never the answer and never twice the same.
     */
    public List<String> getCandidates(int[] excludeIds, String answer) {
        List<String> result = new ArrayList<>();
        SQLiteDatabase db = open();
        if (db == null) {
            return result;
        }
        StringBuilder sql = new StringBuilder("SELECT word FROM idiom WHERE _id NOT IN (");
        String[] args = new String[excludeIds.length];
        for (int i = 0; i < excludeIds.length; i++) {
            sql.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(excludeIds[i]);
        }
        sql.append(") ORDER BY RANDOM()");
        try (Cursor c = db.rawQuery(sql.toString(), args)) {
            while (c.moveToNext() && result.size() < CANDIDATE_COUNT) {
                String word = c.getString(0);
                int start = randomIndex(word.length());
                for (int k = 0; k < word.length(); k++) {
                    int i = (start + k) % word.length();
                    String ch = word.substring(i, i + 1);
                    if (!ch.equals(answer) && !result.contains(ch)) {
                        result.add(ch);
                        break;
                    }
                }
            }
        } finally {
            db.close();
        }
        return result;
    }

    /** A random index in [0, bound); 0 when bound is 0. */
    public int randomIndex(int bound) {
        return bound <= 0 ? 0 : random.nextInt(bound);
    }

    private SQLiteDatabase open() {
        File f = context.getDatabasePath("d");
        if (!f.exists()) {
            return null;
        }
        return SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
}
