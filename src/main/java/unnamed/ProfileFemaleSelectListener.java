package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quanetor.danhbai.activity.ScreenProfile;

/**
 * Selects female. Sets both images and the screen's male flag to false, which the name save
 * stores as sex.
 */
public class ProfileFemaleSelectListener implements View.OnClickListener {
    final ScreenProfile screen;
    final ImageView maleView;
    final ImageView femaleView;

    public ProfileFemaleSelectListener(ScreenProfile screenProfile, ImageView maleView, ImageView femaleView) {
        this.screen = screenProfile;
        this.maleView = maleView;
        this.femaleView = femaleView;
    }

    @Override
    public void onClick(View v) {
        this.maleView.setImageResource(2130837714);
        this.femaleView.setImageResource(2130837715);
        ScreenProfile.setMale(this.screen, false);
    }
}
