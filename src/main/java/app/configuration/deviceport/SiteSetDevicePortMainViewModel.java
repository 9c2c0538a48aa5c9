/*
 * Edits and saves the device port selections for one device group. loadPortData copies the
 * translator's enabled selections into selectedPorts, filters them to the group into filteredPorts
 * and posts the filtered list. savePorts validates the merged list through
 * DevicePortDataTranslator.checkParams and submits beans built from it. On success it writes the
 * merged list back to the translator. loadPortData does nothing until the translator singleton
 * reports isParsed.
 */
package app.configuration.deviceport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.configuration.opensite.ResponseMessageUtils;
import app.connect.ServiceFacade;
import app.log.AppLogger;

import cloud.CloudService;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.mvvm.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.http.RawObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SiteSetDevicePortMainViewModel extends BaseViewModel {
    public static final String TAG = "SiteSetDevicePortMainViewModel";

    /**
     * Receives the filtered list for the group most recently loaded.
     */
    public final MutableLiveData<List<PortSelection>> portListLiveData = new MutableLiveData<>();

    /**
     * Receives the checkParams message when validation fails; the submit is then skipped.
     */
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    /**
     * Receives the response data string when a save succeeds and null when it fails, so observers
     * tell the outcome from null.
     */
    public final MutableLiveData<String> saveResultLiveData = new MutableLiveData<>();

    /**
     * Working selections across all groups, with disabled ones left out; this single instance is
     * cleared and refilled on each load.
     */
    public final List<PortSelection> selectedPorts = new ArrayList<>();

    /**
     * Subset of selectedPorts for the loaded group; filtering keeps the same objects, so an edit
     * through one list shows in the other.
     */
    public List<PortSelection> filteredPorts = new ArrayList<>();

    /**
     * Builds a new selection through the translator instead of searching selectedPorts; a null
     * group gives null.
     */
    public PortSelection findPort(DevicePortGroup deviceGroup) {
        if (deviceGroup == null) {
            return null;
        }
        return DevicePortDataTranslator.getInstance().createPortSelection(deviceGroup);
    }

    public LiveData<List<PortSelection>> getPortListLiveData() {
        return portListLiveData;
    }

    public void loadPortData(DevicePortGroup deviceGroup) {
        if (deviceGroup == null) {
            return;
        }
        final DevicePortDataTranslator devicePortDataTranslator = DevicePortDataTranslator.getInstance();
        // Without parsed translator data nothing is posted, and both lists keep their previous
        // contents.
        if (!devicePortDataTranslator.isParsed()) {
            AppLogger.error(TAG, "getShowData data not prepered");
            return;
        }
        final List<PortSelection> selectedPorts = devicePortDataTranslator.getSelectedPorts();
        this.selectedPorts.clear();
        for (PortSelection port : selectedPorts) {
            // Disabled selections are dropped and the rest are added through copy(). The
            // translator's list is replaced only by setSelectedPorts after a successful save.
            if (port.isDisabled()) {
                continue;
            }
            this.selectedPorts.add(port.copy());
        }
        // For example, when the selections cover groups "A" and "B", loading group "A" keeps only
        // selections whose group id equals "A".
        filteredPorts = this.selectedPorts.stream()
                .filter(selection -> matchesGroup(deviceGroup, selection))
                .collect(Collectors.toList());
        portListLiveData.postValue(filteredPorts);
    }

    public LiveData<String> getSaveResultLiveData() {
        return saveResultLiveData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    // selected ports first, then filtered ports not already contained
    public final List<PortSelection> collectSelectedPorts() {
        // Membership uses PortSelection.equals through a linear contains. Duplicates already
        // present in selectedPorts are kept.
        final ArrayList<PortSelection> result = new ArrayList<>();
        result.addAll(selectedPorts);
        for (PortSelection filteredPort : filteredPorts) {
            if (!result.contains(filteredPort)) {
                result.add(filteredPort);
            }
        }
        return result;
    }

    public void savePorts() {
        // Validation and bean building each call collectSelectedPorts, so each works on its own
        // freshly merged list.
        final String errorMsg = DevicePortDataTranslator.getInstance().checkParams(collectSelectedPorts());
        // A non-empty message means failure: no request is sent and no save result is posted.
        if (!Kits.isEmptySting(errorMsg)) {
            AppLogger.error(TAG, "check params fail : " + errorMsg);
            errorLiveData.postValue(errorMsg);
            return;
        }
        final List submitBeans = DevicePortDataTranslator.getInstance().buildSubmitBeans(collectSelectedPorts());
        ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(new DevicePortSubmitFunction(submitBeans))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RawObserver<>((BaseResponse response) -> {
                    if (response.isSuccess()) {
                        // The list is merged again when the response arrives, so edits made while
                        // the request was in flight are stored in the translator too.
                        final List<PortSelection> selectedPorts = collectSelectedPorts();
                        DevicePortDataTranslator.getInstance().setSelectedPorts(selectedPorts);
                        saveResultLiveData.postValue((String) response.getData());
                    } else {
                        AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response, new StringBuilder("requestData fail ")));
                        // Null tells saveResultLiveData observers that the save failed.
                        saveResultLiveData.postValue(null);
                    }
                }));
    }

    private static boolean matchesGroup(
            DevicePortGroup deviceGroup, PortSelection selection) {
        // Exact, case-sensitive comparison of the selection's group id against the loaded group's
        // id.
        return selection.getDeviceType().getGroupId().equals(deviceGroup.getGroupId());
    }
}
