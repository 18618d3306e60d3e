/*
 * Background task that loads every device contact for the first Context given to execute and
 * returns the list unfiltered; calling execute with no Context fails at contexts[0].
 */
package com.elnovio.bzin.ui.friendlist.topcontacts;

import android.content.Context;
import android.os.AsyncTask;

import com.elnovio.baselib.utils.phonecontacts.ContactUtils;
import com.elnovio.baselib.utils.phonecontacts.MyContacts;

import java.util.List;

public class ReadContactsTask extends AsyncTask<Context, Integer, List<MyContacts>> {
    @Override
    protected List<MyContacts> doInBackground(Context... contexts) {
        return ContactUtils.getAllContacts(contexts[0]);
    }
}
