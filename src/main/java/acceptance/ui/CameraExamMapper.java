/*
 * java.util.function.Function that casts its input to ServiceConnector and returns
 * CameraExamActivity.mapConnector's result for it.
 */
package acceptance.ui;

import app.connect.ServiceConnector;

import com.velrotia.app.configuration.acceptance.CameraExamActivity;

import java.util.function.Function;

/**
 * 映射函数，将ServiceConnector交给CameraExamActivity处理
 *
 */
public final class CameraExamMapper implements Function {
    public CameraExamMapper() {
    }

    @Override
    public final Object apply(final Object connector) {
        return CameraExamActivity.mapConnector(((ServiceConnector) connector));
    }
}
