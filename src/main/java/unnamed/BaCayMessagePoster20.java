package unnamed;

import com.quanetor.danhbai.activity.ScreenBaCay;

/**
 * Posts code 20 to the card handler, which settles the round.
 */
public class BaCayMessagePoster20 implements Runnable
{
    final ScreenBaCay cay;

    public BaCayMessagePoster20(ScreenBaCay cay)
    {
        super();
        this.cay = cay;
    }

    @Override
    public void run()
    {
        ScreenBaCay.getHandler(cay).sendEmptyMessage(20);
    }
}
