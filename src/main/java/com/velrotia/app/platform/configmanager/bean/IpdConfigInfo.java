/*
 * Holds one Ipd configuration record, the element type of IpdGetResp's configs list. It has three
 * IpdSettingData entries for branch equipment, branch group and parent equipment, a usage config
 * entry, and a SignalSets of named settings. Each field is a whole IpdSettingData object rather
 * than a raw value. The outer class has getters only, and SignalSets offers setters for just three
 * of its fields, so only those three can be swapped through methods once the object is filled.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.velrotia.app.platform.configmanager.bean.IpdSettingData;

public class IpdConfigInfo {
    /**
     * All five fields are null until filled, and the getters return them as-is, so any of them may
     * come back null.
     */
    private IpdSettingData branchEquip;
    private IpdSettingData branchGroup;
    private IpdSettingData parentEquip;
    /**
     * Qualified as IpdConfigInfo.SignalSets, the same nested class declared below.
     */
    private IpdConfigInfo.SignalSets signals;
    private IpdSettingData usageConfig;

    public IpdSettingData getBranchEquip() {
        return branchEquip;
    }

    public IpdSettingData getBranchGroup() {
        return branchGroup;
    }

    public IpdSettingData getParentEquip() {
        return parentEquip;
    }

    public IpdConfigInfo.SignalSets getSignals() {
        return signals;
    }

    public IpdSettingData getUsageConfig() {
        return usageConfig;
    }

    /**
     * Static nested class, so a SignalSets holds no reference to an IpdConfigInfo and can exist
     * alone. Its fields fall into groups: five numbered exempt periods, load disconnect settings,
     * five numbered disconnect plans, precise backup settings, two capacities and a pdu name.
     */
    public static class SignalSets {
        private IpdSettingData customizedCapacity;
        /**
         * Exempt periods 1 to 5 each pair a StartTime entry with a Duration entry; the number in
         * the name is the only thing tying a pair together.
         */
        private IpdSettingData exemptPeriod1Duration;
        private IpdSettingData exemptPeriod1StartTime;
        private IpdSettingData exemptPeriod2Duration;
        private IpdSettingData exemptPeriod2StartTime;
        private IpdSettingData exemptPeriod3Duration;
        private IpdSettingData exemptPeriod3StartTime;
        private IpdSettingData exemptPeriod4Duration;
        private IpdSettingData exemptPeriod4StartTime;
        private IpdSettingData exemptPeriod5Duration;
        private IpdSettingData exemptPeriod5StartTime;
        /**
         * The load disconnect entries cover capacity, consumption, an enable entry, mode, time,
         * and disconnect and reconnect voltages; nothing here relates the mode to which of the
         * others applies.
         */
        private IpdSettingData loadDisconnectCapacity;
        private IpdSettingData loadDisconnectConsumption;
        private IpdSettingData loadDisconnectEnable;
        private IpdSettingData loadDisconnectMode;
        private IpdSettingData loadDisconnectTime;
        private IpdSettingData loadDisconnectVoltage;
        private IpdSettingData loadReconnectVoltage;
        private IpdSettingData noBackupOnExemptPeriod;
        private IpdSettingData pduName;
        /**
         * Plans 1 to 5 follow the same StartTime and Duration pairing as the exempt periods, and
         * planDisconnectEnable below is a separate entry.
         */
        private IpdSettingData plan1DisconnectDuration;
        private IpdSettingData plan1DisconnectStartTime;
        private IpdSettingData plan2DisconnectDuration;
        private IpdSettingData plan2DisconnectStartTime;
        private IpdSettingData plan3DisconnectDuration;
        private IpdSettingData plan3DisconnectStartTime;
        private IpdSettingData plan4DisconnectDuration;
        private IpdSettingData plan4DisconnectStartTime;
        private IpdSettingData plan5DisconnectDuration;
        private IpdSettingData plan5DisconnectStartTime;
        private IpdSettingData planDisconnectEnable;
        /**
         * preciseBackupDuration and preciseBackupPriority are two separate entries, each read on
         * its own.
         */
        private IpdSettingData preciseBackupDuration;
        private IpdSettingData preciseBackupPriority;
        /**
         * ratedCapacity and customizedCapacity are separate entries, and no method here picks
         * between them.
         */
        private IpdSettingData ratedCapacity;

        public IpdSettingData getCustomizedCapacity() {
            return customizedCapacity;
        }

        public IpdSettingData getExemptPeriod1Duration() {
            return exemptPeriod1Duration;
        }

        public IpdSettingData getExemptPeriod1StartTime() {
            return exemptPeriod1StartTime;
        }

        public IpdSettingData getExemptPeriod2Duration() {
            return exemptPeriod2Duration;
        }

        public IpdSettingData getExemptPeriod2StartTime() {
            return exemptPeriod2StartTime;
        }

        public IpdSettingData getExemptPeriod3Duration() {
            return exemptPeriod3Duration;
        }

        public IpdSettingData getExemptPeriod3StartTime() {
            return exemptPeriod3StartTime;
        }

        public IpdSettingData getExemptPeriod4Duration() {
            return exemptPeriod4Duration;
        }

        public IpdSettingData getExemptPeriod4StartTime() {
            return exemptPeriod4StartTime;
        }

        public IpdSettingData getExemptPeriod5Duration() {
            return exemptPeriod5Duration;
        }

        public IpdSettingData getExemptPeriod5StartTime() {
            return exemptPeriod5StartTime;
        }

        public IpdSettingData getLoadDisconnectCapacity() {
            return loadDisconnectCapacity;
        }

        public IpdSettingData getLoadDisconnectConsumption() {
            return loadDisconnectConsumption;
        }

        public IpdSettingData getLoadDisconnectEnable() {
            return loadDisconnectEnable;
        }

        /**
         * Replaces the whole IpdSettingData reference, not a value inside it, so the previous
         * object is no longer reachable from this SignalSets.
         */
        public void setLoadDisconnectEnable(IpdSettingData loadDisconnectEnable) {
            this.loadDisconnectEnable = loadDisconnectEnable;
        }

        public IpdSettingData getLoadDisconnectMode() {
            return loadDisconnectMode;
        }

        public IpdSettingData getLoadDisconnectTime() {
            return loadDisconnectTime;
        }

        public IpdSettingData getLoadDisconnectVoltage() {
            return loadDisconnectVoltage;
        }

        public IpdSettingData getLoadReconnectVoltage() {
            return loadReconnectVoltage;
        }

        public IpdSettingData getNoBackupOnExemptPeriod() {
            return noBackupOnExemptPeriod;
        }

        /**
         * Same whole-reference replacement as setLoadDisconnectEnable.
         */
        public void setNoBackupOnExemptPeriod(IpdSettingData noBackupOnExemptPeriod) {
            this.noBackupOnExemptPeriod = noBackupOnExemptPeriod;
        }

        public IpdSettingData getPduName() {
            return pduName;
        }

        public IpdSettingData getPlan1DisconnectDuration() {
            return plan1DisconnectDuration;
        }

        public IpdSettingData getPlan1DisconnectStartTime() {
            return plan1DisconnectStartTime;
        }

        public IpdSettingData getPlan2DisconnectDuration() {
            return plan2DisconnectDuration;
        }

        public IpdSettingData getPlan2DisconnectStartTime() {
            return plan2DisconnectStartTime;
        }

        public IpdSettingData getPlan3DisconnectDuration() {
            return plan3DisconnectDuration;
        }

        public IpdSettingData getPlan3DisconnectStartTime() {
            return plan3DisconnectStartTime;
        }

        public IpdSettingData getPlan4DisconnectDuration() {
            return plan4DisconnectDuration;
        }

        public IpdSettingData getPlan4DisconnectStartTime() {
            return plan4DisconnectStartTime;
        }

        public IpdSettingData getPlan5DisconnectDuration() {
            return plan5DisconnectDuration;
        }

        public IpdSettingData getPlan5DisconnectStartTime() {
            return plan5DisconnectStartTime;
        }

        public IpdSettingData getPlanDisconnectEnable() {
            return planDisconnectEnable;
        }

        /**
         * Third and last setter in SignalSets; every other field has a getter only.
         */
        public void setPlanDisconnectEnable(IpdSettingData planDisconnectEnable) {
            this.planDisconnectEnable = planDisconnectEnable;
        }

        public IpdSettingData getPreciseBackupDuration() {
            return preciseBackupDuration;
        }

        public IpdSettingData getPreciseBackupPriority() {
            return preciseBackupPriority;
        }

        public IpdSettingData getRatedCapacity() {
            return ratedCapacity;
        }
    }
}
