/*
 * Uses the HM versions layout. After the parent's observers are set up, it binds the inherited
 * viewModel to the layout's versionInfo variable; a binding of any other type is left unbound.
 */
package app.site.business;

import com.velrotia.app.site.R;

import app.site.databinding.OpenSiteVersionsBinding;

/**
 * 描述：开站配置中的版本信息页面
 */
public class OpenSiteVersionsFragment extends app.opensite2.OpenSiteVersionsFragment {
    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_open_site_versions;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        if (mDataBinding instanceof OpenSiteVersionsBinding) {
            OpenSiteVersionsBinding binding = (OpenSiteVersionsBinding) mDataBinding;
            binding.setVersionInfo(viewModel);
        }
    }
}
