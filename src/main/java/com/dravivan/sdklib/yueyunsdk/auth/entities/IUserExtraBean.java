/*
 * Extra profile fields per user, with a nested gender enum holding the integer codes 0, 1 and 2.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

public interface IUserExtraBean {

    int getUserId();

    GenderEnum getGender();

    boolean hasLocalInfo();

    String getBirthday();

    String getSignature();

    public enum GenderEnum {
        NONE(0), MALE(1), FEMALE(2);
        private final int value;

        public int getValue() {
            return value;
        }

        GenderEnum(int value) {
            this.value = value;
        }

        /**
         * Maps a stored code back by scanning every constant. Unmatched codes fall back to NONE,
         * e.g. 5 returns NONE.
         */
        public static GenderEnum valueOf(int value) {
            for (GenderEnum gender : GenderEnum.values()) {
                if (value == gender.getValue()) {
                    return gender;
                }
            }
            return NONE;
        }
    }

}
