package com.zenbevio.inmobi.plugin.unifiedId;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * The User Data Types parameters for InMobi Unified ID service.
 * This class represents the various types of data fields to be sent to IUP.
 */
@Keep
public final class InMobiUserDataTypes {

    /**
     * These fields are protected and not final, so code in this package can change them after
     * build. That also changes equals and hashCode.
     */
    @Nullable
    protected String md5;

    @Nullable
    protected String sha1;

    @Nullable
    protected String sha256;

    private InMobiUserDataTypes(@Nullable String md5, @Nullable String sha1,
                                @Nullable String sha256) {
        this.md5 = md5;
        this.sha1 = sha1;
        this.sha256 = sha256;
    }

    /**
     * @return the MD5 hash
     */
    @Nullable
    public String getMd5() {
        return this.md5;
    }

    /**
     * @return the SHA-1 hash
     */
    @Nullable
    public String getSha1() {
        return this.sha1;
    }

    /**
     * @return the SHA-256 hash
     */
    @Nullable
    public String getSha256() {
        return this.sha256;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        // The identity check comes first. A null argument fails instanceof, so result stays false.
        if (this == object) {
            return true;
        } else if (object instanceof InMobiUserDataTypes) {
            InMobiUserDataTypes types = (InMobiUserDataTypes) object;

            // The & form evaluates all three hash comparisons. Two instances are equal only when
            // md5, sha1 and sha256 each match, with null matching only null.
            result = (this.md5 == null && types.getMd5() == null
                    || this.md5 != null && this.md5.equals(types.getMd5()))
                    & (this.sha1 == null && types.getSha1() == null
                    || this.sha1 != null && this.sha1.equals(types.getSha1()))
                    & (this.sha256 == null && types.getSha256() == null
                    || this.sha256 != null && this.sha256.equals(types.getSha256()));
        }

        return result;
    }

    @Override
    public int hashCode() {
        // This hashes the same fields that equals compares, which keeps instances usable as map
        // keys.
        return Arrays.hashCode(new Object[]{this.md5, this.sha1, this.sha256});
    }

    @Keep
    public static class Builder {

        @Nullable
        protected String md5;

        @Nullable
        protected String sha1;

        @Nullable
        protected String sha256;

        /*
         * Set the MD5 hash
         *
         * @param md5
         * @return the {@link Builder} instance
         */
        public Builder md5(@Nullable String md5) {
            this.md5 = md5;
            return this;
        }

        /**
         * Set the SHA1 hash
         *
         * @param sha1
         * @return the {@link Builder} instance
         */
        public Builder sha1(@Nullable String sha1) {
            this.sha1 = sha1;
            return this;
        }

        /**
         * Set the SHA256 hash
         *
         * @param sha256
         * @return the {@link Builder} instance
         */
        public Builder sha256(@Nullable String sha256) {
            this.sha256 = sha256;
            return this;
        }

        /**
         * Create a {@link InMobiUserDataTypes} instance using the provided values
         *
         * @return the {@link InMobiUserDataTypes} instance
         */
        public InMobiUserDataTypes build() {
            // Any mix of null hashes is accepted, including all null.
            return new InMobiUserDataTypes(this.md5, this.sha1, this.sha256);
        }
    }
}
