package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quanetor.danhbai.activity.ScreenProfile;

/**
 * Selects female. Sets both images and the screen's enabled flag to false, which the name save
 * stores as sex.
 */
public class ProfileFemaleSelectListener implements View.OnClickListener {
    final ScreenProfile screen;
    final ImageView femaleView;
    final ImageView maleView;

    public ProfileFemaleSelectListener(ScreenProfile screenProfile, ImageView imageView, ImageView imageView2) {
        this.screen = screenProfile;
        this.femaleView = imageView;
        this.maleView = imageView2;
    }

    @Override
    public void onClick(View v) {
        this.femaleView.setImageResource(2130837714);
        this.maleView.setImageResource(2130837715);
        ScreenProfile.setEnabled(this.screen, false);
    }
}
