package unnamed;

import com.quanetor.danhbai.activity.ScreenBaCay;

/**
 * Posts code 16 to the card handler, which reveals or shows cards.
 */
public class BaCayShowCardsPoster implements Runnable
{
    final ScreenBaCay cay;

    public BaCayShowCardsPoster(ScreenBaCay cay)
    {
        super();
        this.cay = cay;
    }

    @Override
    public void run()
    {
        ScreenBaCay.getHandler(cay).sendEmptyMessage(16);
    }
}
