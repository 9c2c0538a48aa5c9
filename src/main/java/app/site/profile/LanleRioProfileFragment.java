/*
 * Adapts the shared ProfileFragment to this site's layouts. It uses the binding's divider view as
 * the loading indicator and sends history navigation to a login-history screen. Each profile row
 * gets a title, an icon, an arrow and a divider. initView sets mBinding only when the base binding
 * has the expected type. showLoading and dismissLoading dereference mBinding directly, so they
 * depend on that cast having succeeded, while onUserInfoBound checks it for null.
 */
package app.site.profile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.profile.ui.ProfileFragment;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;

import app.profile.ProfileUtils;

import app.site.databinding.ProfileFragmentBinding;
import app.site.databinding.ProfileItemBinding;

import java.util.List;

import app.iot.signal.FeatureUtils;
import app.config6.BR;

@Router(path = "/profile/LanleRioProfileFragment")
public class LanleRioProfileFragment extends ProfileFragment {
    public ProfileFragmentBinding mBinding;

    @Override
    public void initView() {
        super.initView();
        // Any other binding type leaves mBinding null and skips the rest of the setup.
        if (!(mDataBinding instanceof ProfileFragmentBinding)) {
            return;
        }
        mBinding = (ProfileFragmentBinding) mDataBinding;
        // Gives the layout's data-binding expressions access to this fragment.
        mBinding.setProfileFragment(this);
        DPCardBaseCell.bindClickAnimationEnable(mBinding.cardUser, false);
        // The divider hosts the loading view: its tv_load_content text is hidden, and the whole
        // divider stays hidden until showLoading.
        mBinding.divider.findViewById(R.id.tv_load_content).setVisibility(View.GONE);
        mBinding.divider.setVisibility(View.GONE);
    }

    @Override
    public void navigateToHistory() {
        RouterUtils.startActivity("/login/LanleRioLoginHistoryActivity");
        // Finishing the hosting activity after starting the history screen removes the profile
        // screen from the back stack.
        mActivity.finish();
    }

    @Override
    public void dismissLoading() {
        // Requires initView to have assigned mBinding, because there is no null check here.
        mBinding.divider.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        mBinding.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_profile;
    }

    @Override
    @NonNull
    public Bundle createBundle(@NonNull ProfileItemBean item) {
        Bundle bundle = new Bundle();
        // A type of "modify_wifi_password" in any letter case, on version 29 or legacy 30, tells
        // the next screen that the old password is not needed. A missing type defaults to "" and
        // fails the match, which leaves the bundle empty.
        if ("modify_wifi_password".equalsIgnoreCase(CollectionUtil.getValue(item.getParams(), "type", ""))
                && (FeatureUtils.isVersion29() || FeatureUtils.isVersion30Legacy())) {
            bundle.putBoolean("MODIFY_PWD_NEED_OLD_PWD", false);
        }
        return bundle;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.site_hm_item_profile;
    }

    @Override
    public SimpleListAdapter<ProfileItemBean> createAdapter(int itemLayoutId, @NonNull List<ProfileItemBean> itemList) {
        return new SimpleListAdapter<ProfileItemBean>(itemLayoutId, itemList) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ProfileItemBean itemBean = getItem(position);
                ProfileItemBinding binding = holder.bindingAs(ProfileItemBinding.class);
                binding.listCell.setTitle(itemBean.getTitle());
                binding.listCell.setLeftIcon(ProfileUtils.getIconRes(itemBean.index, true));
                binding.listCell.setRightIcon(R.drawable.icon_right_arrow, null);
                // Hides the divider only on the last row: with 3 items, positions 0 and 1 show it
                // and position 2 does not.
                binding.listCell.setDividerVisible(getData().size() - 1 != position);
                binding.setVariable(BR.fragment, LanleRioProfileFragment.this);
                binding.setVariable(BR.profileItem, itemBean);
                // Resource 0 removes the cell container's background.
                binding.listCell.getBinding().cellContainer.setBackgroundResource(0);
                // Applies the variables set above right away, so a recycled row shows the new item
                // before it is drawn.
                binding.executePendingBindings();
            }
        };
    }

    @Override
    public void onUserInfoBound(@NonNull UserInfo userInfo) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        ProfileFragmentBinding mBinding = this.mBinding;
        if (mBinding != null) {
            mBinding.setUserInfo(userInfo);
        }
    }

    @Override
    public String getLogoutMessage() {
        // Returns the localized logout confirmation text from the uikit resources.
        return getString(R.string.uikit_logout_confirm_tips);
    }
}
