/*
 * Prepares the game's databases for LoadingGame and then marks it loaded, a flag that
 * LoadingProgressRunnable polls to speed up the bar. The first-run branch creates the database,
 * looks up the local user id by name, stores that id in preferences and clears the create flag. A
 * separate branch copies the PokerDatabase.
 */
package unnamed;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.activity.LoadingGame;
import com.quanetor.danhbai.data.Data;
import com.quanetor.danhbai.database.PokerDatabase;
import com.quanetor.danhbai.model.UserTable;

import java.lang.ref.WeakReference;

public class DatabaseInitRunnable implements Runnable
{
    private final WeakReference<LoadingGame> gameRef;

    public DatabaseInitRunnable(LoadingGame lgame)
    {
        gameRef = new WeakReference<LoadingGame>(lgame);
    }

    @Override
    public void run()
    {
        LoadingGame lgame = gameRef.get();
        if(lgame == null)
            return;
        if(MyPreference.getCreateDB(lgame.getApplicationContext())) {
            Data.createDatabase(lgame.getApplicationContext(), LoadingGame.getDatabase(lgame));
            // Order matters here: the user id is read from the database created on the line above.
            LoadingGame.setUserId(lgame, UserTable.getUserIDLocal(LoadingGame.getDatabase(lgame), LoadingGame.getUserName(lgame)));
            MyPreference.setUserID(lgame.getApplicationContext(), LoadingGame.getUserId(lgame));
            MyPreference.setCreateDB(lgame.getApplicationContext(), false);
        }
        // The copy flag is set only when createDatabase succeeds, so a failed copy is retried at the
        // next start.
        if(!MyPreference.getCopyDB(lgame.getApplicationContext())) {
            PokerDatabase pokerdatabase = PokerDatabase.getInstance(lgame);
            try {
                pokerdatabase.createDatabase();
                MyPreference.setCopyDB(lgame.getApplicationContext(), true);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Set even when the copy throws, so the progress bar still speeds up and finishes after a
        // failed copy.
        LoadingGame.setLoaded(lgame, true);
    }
}
