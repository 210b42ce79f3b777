/*
 * A fragment that hands back presses, with its child fragment manager, to
 * CalcUtils.handleBackPress.
 */
package app.converter.ui;

import androidx.fragment.app.Fragment;

import com.zalnotor.currency.utils.CalcUtils;

public class BackPressFragment extends Fragment implements base.BackPressHandler {

    @Override
    public boolean onBackPressed() {
        return CalcUtils.handleBackPress(getChildFragmentManager());
    }
}
