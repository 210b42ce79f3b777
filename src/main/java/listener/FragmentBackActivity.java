/*
 * Back presses go to CalcUtils.handleBackPress first, and the default back handling runs only when
 * that returns false.
 */
package listener;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnotor.currency.utils.CalcUtils;

public class FragmentBackActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        if (!CalcUtils.handleBackPress(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }
}
