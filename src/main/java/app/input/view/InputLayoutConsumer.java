/*
 * Adapts InputSelectView.clearLayoutEndIcon to a raw Consumer. Each accepted object is cast to
 * InputLayout, so any other type throws ClassCastException.
 */
package app.input.view;

import com.velrotia.app.login.ui.view.InputSelectView;
import com.velrotia.app.uikit.views.InputLayout;

import java.util.function.Consumer;

public final /* synthetic */ class InputLayoutConsumer implements Consumer {
    public final void accept(Object obj) {
        InputSelectView.clearLayoutEndIcon((InputLayout) obj);
    }
}
