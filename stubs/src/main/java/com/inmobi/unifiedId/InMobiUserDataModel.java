package com.inmobi.unifiedId;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the InMobi SDK's user data: its values by name, hashes as nested maps.
 */
public final class InMobiUserDataModel {
    final Map<String, Object> values;

    private InMobiUserDataModel(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder phoneNumber(InMobiUserDataTypes phoneNumber) {
            values.put("phoneNumber", phoneNumber == null ? null : phoneNumber.hashes);
            return this;
        }

        public Builder emailId(InMobiUserDataTypes emailId) {
            values.put("emailId", emailId == null ? null : emailId.hashes);
            return this;
        }

        public Builder extras(HashMap<String, String> extras) {
            values.put("extras", extras);
            return this;
        }

        public InMobiUserDataModel build() {
            return new InMobiUserDataModel(values);
        }
    }
}
