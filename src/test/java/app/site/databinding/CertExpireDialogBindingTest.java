package app.site.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.velrotia.app.site.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The certificate-expiry dialog's view binding inflates its layout from the app's resources and
 * finds every view it binds (bind() throws for the first one missing).
 */
@RunWith(RobolectricTestRunner.class)
public class CertExpireDialogBindingTest {
    @Test
    public void inflatesTheDialogLayoutWithEveryBoundView() {
        CertExpireDialogBinding binding = CertExpireDialogBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));

        FrameLayout root = (FrameLayout) binding.getRoot();
        assertSame(binding.certWarnTitle, root.findViewById(R.id.cert_warn_title));
        assertSame(binding.tvFingerprint, root.findViewById(R.id.tvFingerprint));
        assertSame(binding.certReplaceCertTry, root.findViewById(R.id.cert_replace_cert_try));
    }
}
