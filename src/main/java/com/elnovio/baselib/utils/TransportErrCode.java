/*
 * Holds numeric server error codes for transport operations as interface constants. Every value
 * here also has a case in ResourceUtil.getErrorString, which turns it into the message shown to
 * the user. A new code needs a matching case there, or it falls to the generic unknown-error text.
 */
package com.elnovio.baselib.utils;

public interface TransportErrCode {
   /**
    * 18001 and 18002 lie outside the two- and three-digit range used by the other codes.
    */
   int ERR_TRANS_ENT_NOT_CONFIRMED = 18001;
   int ERR_TRANS_USER_INFO_IS_OTHER = 18002;
   int CAN_NOT_CANCEL_CAR = 227;
   int ERROR_USER_ID_NUM_DUPLICATE = 81;
   int ERROR_ENT_NAME_DUPLICATE = 80;
   int ERROR_CELLPHONE_DUPLICATE = 82;
   int ERROR_ENT_REGIST_FAILED = 83;
   int ERROR_TURUCK_IS_TRANSPORTING = 85;
   int ERROR_OTHER = 86;
   int ERROR_TRUCK_UPPER_LIMIT = 88;
   int ERROR_TRUCK_UPPER_LIMIT2 = 89;
   int ERROR_DUPLICATE_TRUCK_ONE_BILL = 87;
   int ERROR_ENT_NOT_EXIST = 84;
   int ERO_GOODS_CANCEL = 34;
   int ERO_GOODS_STOP = 35;
   int GOOD_WAYBILL_PUBLISH = 37;
   int CAR_999 = 38;
   int ERO_DRIVER_PHONE = 96;
   int ERROR_NO_ALLOW_REPORT = 99;
   int ERROR_REREPORT_PRICE = 112;
   int ERROR_FLEET_NOT_EXIST = 113;
   int ERROR_WAYBILL_ST = 114;
   int NUMBER_76 = 115;
   int NUMBER_77 = 116;
   int NUMBER_78 = 117;
   int NUMBER_80 = 119;
   int NUMBER_81 = 120;
   int NUMBER_82 = 121;
   int NUMBER_83 = 122;
   int NUMBER_84 = 123;
   int NUMBER_86 = 124;
   int ERROR_7E = 126;
   int NUMBER_92 = 146;
   int NUMBER_93 = 147;
   int NUMBER_94 = 148;
   int NUMBER_95 = 149;
   int NUMBER_96 = 150;
   int NUMBER_97 = 151;
   int NUMBER_98 = 152;
   int NUMBER_99 = 131;
   int NUMBER_100 = 132;
   int NUMBER_101 = 133;
   int NUMBER_102 = 134;
   int NUMBER_103 = 135;
   int NUMBER_104 = 136;
   int NUMBER_105 = 137;
   int NUMBER_106 = 144;
   int NO_DRIVER = 208;
   int NO_DISPATCH = 209;
   int ERR_GOODS_IS_STOPING = 228;
   int ERR_GOODS_ID_CANCEL = 235;
   int ERR_INQUIRY_NOT_EXIST = 236;
   int ERR_INQUIRY_IS_END = 16;
   int ERR_GOODS_IS_END = 241;
   int ERR_FLEET_USER_NOT_EXIST = 242;
   int ERR_ORDER_IS_CONFIRM_RECEIPT = 251;
}
