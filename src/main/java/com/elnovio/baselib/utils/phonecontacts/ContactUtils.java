/*
 * Reads the device address book from the contacts content provider into a list of MyContacts, with
 * one phone-number query for each contact row. A private helper loads one raw contact's photo from
 * the data table, or decodes a given drawable instead.
 */
package com.elnovio.baselib.utils.phonecontacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;

public class ContactUtils {

    public static ArrayList<MyContacts> getAllContacts(Context context) {

        //建立返回值
        ArrayList<MyContacts> myContacts = new ArrayList<MyContacts>();
        MyContacts contactUtils;
        //获取通讯录
        ContentResolver resolver = context.getContentResolver();
        //获取联系人信息
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        // The null projection, selection and sort order fetch every column of every contact in the
        // provider's order. Reading this provider needs the contacts read permission.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        // The provider returns no cursor when the address book cannot be read.
        if (cursor == null) {
            return myContacts;
        }
        //根据游标遍历查询信息
        while (cursor.moveToNext()) {
            contactUtils = new MyContacts();
            //获取联系人id
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            //获取联系人name
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

            contactUtils.setName(name);

            //获取联系人电话
            Uri phone = ContactsContract.CommonDataKinds.Phone
                    .CONTENT_URI;
            Cursor phoneCursor = resolver.query(phone, null, ContactsContract
                    .CommonDataKinds
                    .Phone
                    .CONTACT_ID + " = " + id, null, null);
            // Each number found is passed to setPhone, which overwrites the one before it, so a
            // contact with several numbers keeps only the last one returned. A contact with no
            // number keeps a null phone but is still added to the list.
            while (phoneCursor.moveToNext()) {
                String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex
                        (ContactsContract
                                .CommonDataKinds.Phone.NUMBER));
                contactUtils.setPhone(phoneNumber);
            }
            phoneCursor.close();
            myContacts.add(contactUtils);
        }
        cursor.close();


        return myContacts;
    }



    /**
     * Looks up the Photo row for one raw contact id. If there is no row, or its blob is null or
     * empty, the method decodes personDefaultImg from resources instead of the stored bytes.
     */
    private static Bitmap getContactPhoto(Context context, String rawContact_Id, int personDefaultImg) {
        byte[] photoData = new byte[0];
        Uri uri = Uri.parse("content://com.android.contacts/data");
        // 查询该联系人的头像数据行
        String where = "raw_contact_id = " + rawContact_Id + " AND " + ContactsContract.Data.MIMETYPE + " ='" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'";
        Cursor cursor = context.getContentResolver().query(uri, null, where, null, null);
        if (cursor.moveToFirst()) {
            // 获取联系人头像数据
            photoData = cursor.getBlob(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
        }
        cursor.close();
        Bitmap bitmap;
        if (photoData == null || photoData.length == 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), personDefaultImg);
        } else {
            bitmap = BitmapFactory.decodeByteArray(photoData, 0, photoData.length);
        }

        return bitmap;
    }
}
