package com.quanetor.danhbai.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class TmpShotTlmnTest extends TableDriver {
    void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/tlmn-shot/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        table(500000, 200000, 300000, 400000);
        ScreenSam g = open(ScreenSam.class, "Sam");
        shot(g.getWindow().getDecorView(), "open");
        click(g, com.quanetor.danhbai.R.id.button_bat_dau);
        Thread.sleep(2500); idle(); later(1);
        shot(g.getWindow().getDecorView(), "dealt");
        tap(g, (Integer) g.tableCards.getCardID().get(0));
        later(1);
        shot(g.getWindow().getDecorView(), "focus");
    }
    @Test
    public void dialog() throws Exception {
        table(500000, 200000, 300000);
        ScreenTLMN g = open(ScreenTLMN.class, "Tien Len");
        deal(g, ScreenTLMN.getRobots(g), ScreenTLMNTest.ME3, ScreenTLMNTest.R3A, ScreenTLMNTest.R3B);
        g.players[1].setCards(new java.util.Vector(java.util.Arrays.asList(12,25,38,51,0)));
        g.endCard(true); idle(); later(1);
        shot(g.getWindow().getDecorView(), "instant");
        later(4);
        android.view.ViewGroup sc = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.quanetor.danhbai.R.id.group_my_result_cards);
        System.out.println("DBG sc " + sc.getChildCount() + " " + sc.getWidth() + "x" + sc.getHeight() + " vis " + (sc.getChildCount()>0 ? sc.getChildAt(0).getVisibility() + " " + sc.getChildAt(0).getWidth()+ " " + sc.getChildAt(0).getLeft(): ""));
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "result");
    }
}
