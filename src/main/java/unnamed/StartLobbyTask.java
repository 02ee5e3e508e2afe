/*
 * Timer task that opens the lobby and finishes LoadingGame; because it is a TimerTask, it runs on
 * the timer's own thread, not the main thread.
 */
package unnamed;

import android.content.Intent;

import com.quanetor.danhbai.activity.LoadingGame;
import com.quanetor.danhbai.activity.ScreenLobby;

import java.util.TimerTask;

public class StartLobbyTask extends TimerTask
{
    final LoadingGame loadingGame;

    public StartLobbyTask(LoadingGame game)
    {
        super();
        this.loadingGame = game;
    }

    @Override
    public void run()
    {
        loadingGame.startActivity(new Intent(loadingGame, ScreenLobby.class));
        loadingGame.finish();
    }
}
