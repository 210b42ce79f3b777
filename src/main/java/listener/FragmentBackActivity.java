package listener;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnotor.currency.utils.FragmentUtils;

public class FragmentBackActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        if (!FragmentUtils.handleBackPress(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }
}
