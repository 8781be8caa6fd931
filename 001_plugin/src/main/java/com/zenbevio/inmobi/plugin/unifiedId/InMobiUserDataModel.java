package com.zenbevio.inmobi.plugin.unifiedId;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashMap;

/**
 * The User Data Model parameters for InMobi Unified ID service.
 * This class represents the data sent through the InMobi Unified Id push method
 */
@Keep
public final class InMobiUserDataModel {

    @Nullable
    private final InMobiUserDataTypes phoneNumber;

    @Nullable
    private final InMobiUserDataTypes emailId;

    @Nullable
    private final HashMap<String, String> extras;

    /**
     * The values are stored as given and the extras map is not copied, so later edits to the
     * caller's map show through this model.
     */
    private InMobiUserDataModel(@Nullable InMobiUserDataTypes phoneNumber,
                                @Nullable InMobiUserDataTypes emailId,
                                @Nullable HashMap<String, String> extras) {
        this.phoneNumber = phoneNumber;
        this.emailId = emailId;
        this.extras = extras;
    }

    /**
     * @return the phone number
     */
    @Nullable
    public InMobiUserDataTypes getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * @return the email id
     */
    @Nullable
    public InMobiUserDataTypes getEmailId() {
        return this.emailId;
    }

    /**
     * @return any extra/custom fields to be part of IUP
     */
    @Nullable
    public HashMap<String, String> getExtras() {
        return this.extras;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        boolean result = false;
        // A null argument returns early. Any object that is not this type leaves result false.
        if (object == null) {
            return false;
        } else if (object instanceof InMobiUserDataModel) {
            InMobiUserDataModel model = (InMobiUserDataModel) object;

            // The non-short-circuit & runs all three comparisons, but the result matches &&. A
            // null field only matches a null field, and a non-null field is compared with equals.
            result = (this.phoneNumber == null && model.getPhoneNumber() == null
                    || this.phoneNumber != null && this.phoneNumber.
                    equals(model.getPhoneNumber()))
                    & (this.emailId == null && model.getEmailId() == null
                    || this.emailId != null && this.emailId.equals(model.getEmailId()))
                    & (this.extras == null && model.getExtras() == null
                    || this.extras != null && this.extras.equals(model.getExtras()));
        }

        return result;
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields that equals compares, so equal models get equal
        // hashes. Arrays.hashCode treats a null field as 0.
        return Arrays.hashCode(new Object[]{this.getPhoneNumber(), this.getEmailId(), this.getExtras()});
    }

    @Keep
    public static class Builder {

        @Nullable
        private InMobiUserDataTypes phoneNumber;

        @Nullable
        private InMobiUserDataTypes emailId;

        @Nullable
        private HashMap<String, String> extras;

        /**
         * The hashed versions of the user's phone number to be used in Unified ID (IUP)
         *
         * @param phoneNumber the user's phone number as {@link InMobiUserDataTypes}
         * @return the {@link Builder} instance
         */
        public Builder phoneNumber(@Nullable InMobiUserDataTypes phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * The hashed versions of the user's email id to be used in Unified ID (IUP)
         *
         * @param emailId the user's email id as {@link InMobiUserDataTypes}
         * @return the {@link Builder} instance
         */
        public Builder emailId(@Nullable InMobiUserDataTypes emailId) {
            this.emailId = emailId;
            return this;
        }

        /**
         * Any extra/custom fields to be part of IUP.
         *
         * @param extras the extra fields as an instance of {@link HashMap}
         * @return the {@link Builder} instance
         */
        public Builder extras(@Nullable HashMap<String, String> extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Create a {@link InMobiUserDataModel} instance using the provided values
         *
         * @return the {@link InMobiUserDataModel} instance
         */
        public InMobiUserDataModel build() {
            // Each call makes a new model from the builder's current values. Models built from one
            // builder share the same extras map.
            return new InMobiUserDataModel(this.phoneNumber, this.emailId, this.extras);
        }
    }
}
