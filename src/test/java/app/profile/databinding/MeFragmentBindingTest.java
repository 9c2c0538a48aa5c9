package app.profile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import binding.BR;
import com.velrotia.app.platform.usermanager.bean.ExtraInfo;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.profile.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentBindingTest {
    @Test
    public void userNameViewThatProfileMeFragmentLooksUpIsTheBoundDisplayName() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.profile_fragment_me, null, false);
        MeFragmentBinding binding = new MeFragmentBindingImpl(DataBindingUtil.getDefaultComponent(), root);
        UserInfo info = new UserInfo();
        info.setExtraInfoList(Collections.singletonList(new ExtraInfo(7, "", "Admin")));
        // as ProfileMeFragment.onUserInfoChanged binds it, before it writes the name into the view that
        // it looks up by R.id.userName: that view must be the bound name view, shown for a named user
        binding.setVariable(BR.userInfo, info);
        binding.executePendingBindings();

        assertSame(binding.tvName, root.findViewById(R.id.userName));
        assertEquals(View.VISIBLE, binding.tvName.getVisibility());
    }
}
