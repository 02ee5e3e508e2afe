/*
 * Drives the loading screen's progress bar from 0 to 1000 on the thread that runs it, then opens
 * the lobby and finishes LoadingGame. Until DatabaseInitRunnable sets the loaded flag, the bar
 * creeps one step at a time; after that it jumps. At 1000 the bar stops creating its pokers, and a
 * pause follows before the switch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanetor.danhbai.activity.LoadingGame;
import com.quanetor.danhbai.activity.ScreenLobby;

import java.lang.ref.WeakReference;

public class LoadingProgressRunnable implements Runnable
{
    /**
     * Kept between passes of the loop; counts from 0 up to 1000.
     */
    private int progress = 0;
    private final WeakReference<LoadingGame> gameRef;

    /**
     * Resets the bar and makes it visible before any progress step.
     */
    public LoadingProgressRunnable(LoadingGame game)
    {
        gameRef = new WeakReference<LoadingGame>(game);
        LoadingGame.getProgressBar(game).reset();
        LoadingGame.getProgressBar(game).setVisibility(View.VISIBLE);
    }

    @Override
    public void run()
    {
        LoadingGame lgame = gameRef.get();
        if(lgame == null)
            return;
        while(progress < 1000) {
            if(LoadingGame.isLoaded(lgame))
            {
                // Example once loaded at 0: 34 steps of 15, 50 ms each (1.7 s), pass 500 and land
                // at 510; then 25 steps of 20 reach 1010, which is clamped to 1000.
                if(progress < 500)
                {
                    progress += 15;
                    try {
                        Thread.sleep(50L);
                    }
                    catch(InterruptedException e) {
                        // An interrupt only cuts this sleep short; the loop keeps going.
                        e.printStackTrace();
                    }
                } else
                {
                    progress += 20;
                    try {
                        Thread.sleep(20L);
                    }
                    catch(InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else
            {
                // Unloaded, 1000 single steps of 80 ms would take 80 s to fill the bar.
                progress++;
                try {
                    Thread.sleep(80L);
                }
                catch(InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Clamps the overshoot from a step of 15 or 20, so the bar never shows more than 1000.
            if(progress >= 1000)
                progress = 1000;
            LoadingGame.getProgressBar(lgame).setProgress(progress);
            if(progress >= 1000)
                LoadingGame.getProgressBar(lgame).stopCreatePokers();
        }
        // Keeps the full bar on screen for 1.5 s before the lobby opens.
        try {
            Thread.sleep(1500L);
        }
        catch(InterruptedException e) {
            e.printStackTrace();
        }
        lgame.startActivity(new Intent(lgame, ScreenLobby.class));
        lgame.finish();
    }
}
