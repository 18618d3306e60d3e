/*
 * Holds typed references to the views of the fragment_new_friend layout: image buttons, row
 * containers, three RecyclerViews and a SwipeRefreshLayout. Inflating goes through inflate, which
 * hands the new root to bind. bind looks up each view by ID, throws at the first absent one, and
 * otherwise builds the binding through the private constructor. getRoot returns the LinearLayout
 * root that bind was given.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FragmentNewFriendBinding implements ViewBinding {
    /**
     * The private root, exposed only through getRoot; bind casts the incoming view to LinearLayout
     * before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCreateCarte;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llCarteGroup;

    @NonNull
    public final LinearLayout llNewFriends;

    @NonNull
    public final LinearLayout llPhoneBook;

    /**
     * Found by R.id.ll_root. Because findViewById also checks the root itself, this may be the
     * same object as rootView if the root carries that ID.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llTopContracts;

    @NonNull
    public final ImageView newMsg;

    @NonNull
    public final RecyclerView rvBusinessCircle;

    @NonNull
    public final RecyclerView rvFriendList;

    @NonNull
    public final RecyclerView rvMeetPhonebook;

    /**
     * The SwipeRefreshLayout found at R.id.srl. The layout must declare that class there, or the
     * typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SwipeRefreshLayout srl;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded. The
     * three RecyclerView parameters are adjacent and share a type, so their order must match the
     * order of the arguments in bind.
     */
    private FragmentNewFriendBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCreateCarte, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
            @NonNull LinearLayout llCarteGroup, @NonNull LinearLayout llNewFriends,
            @NonNull LinearLayout llPhoneBook, @NonNull LinearLayout llRoot,
            @NonNull LinearLayout llTopContracts, @NonNull ImageView newMsg,
            @NonNull RecyclerView rvBusinessCircle, @NonNull RecyclerView rvFriendList,
            @NonNull RecyclerView rvMeetPhonebook, @NonNull SwipeRefreshLayout srl) {
        this.rootView = rootView;
        this.ivCreateCarte = ivCreateCarte;
        this.ivScan = ivScan;
        this.ivSearch = ivSearch;
        this.llCarteGroup = llCarteGroup;
        this.llNewFriends = llNewFriends;
        this.llPhoneBook = llPhoneBook;
        this.llRoot = llRoot;
        this.llTopContracts = llTopContracts;
        this.newMsg = newMsg;
        this.rvBusinessCircle = rvBusinessCircle;
        this.rvFriendList = rvFriendList;
        this.rvMeetPhonebook = rvMeetPhonebook;
        this.srl = srl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are not resolved
        // against one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent only supplies LayoutParams and
        // the returned view is the new root. With attachToParent true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_new_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; the constructor call casts it after all lookups pass.
     */
    @NonNull
    public static FragmentNewFriendBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its field name.
        String missingId;
        // A failed lookup breaks to the throw carrying the name set just before it. For example,
        // if R.id.iv_scan is absent, missingId is "ivScan" and the message ends with "ivScan".
        missingId: {
            missingId = "ivCreateCarte";
            ImageView ivCreateCarte = rootView.findViewById(R.id.iv_create_carte);
            if (ivCreateCarte == null) {
                break missingId;
            }

            missingId = "ivScan";
            ImageView ivScan = rootView.findViewById(R.id.iv_scan);
            if (ivScan == null) {
                break missingId;
            }

            missingId = "ivSearch";
            ImageView ivSearch = rootView.findViewById(R.id.iv_search);
            if (ivSearch == null) {
                break missingId;
            }

            missingId = "llCarteGroup";
            LinearLayout llCarteGroup = rootView.findViewById(R.id.ll_carte_group);
            if (llCarteGroup == null) {
                break missingId;
            }

            missingId = "llNewFriends";
            LinearLayout llNewFriends = rootView.findViewById(R.id.ll_new_friends);
            if (llNewFriends == null) {
                break missingId;
            }

            missingId = "llPhoneBook";
            LinearLayout llPhoneBook = rootView.findViewById(R.id.ll_phone_book);
            if (llPhoneBook == null) {
                break missingId;
            }

            missingId = "llRoot";
            LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                break missingId;
            }

            missingId = "llTopContracts";
            LinearLayout llTopContracts = rootView.findViewById(R.id.ll_top_contracts);
            if (llTopContracts == null) {
                break missingId;
            }

            missingId = "newMsg";
            ImageView newMsg = rootView.findViewById(R.id.new_msg);
            if (newMsg == null) {
                break missingId;
            }

            missingId = "rvBusinessCircle";
            RecyclerView rvBusinessCircle = rootView.findViewById(R.id.rv_business_circle);
            if (rvBusinessCircle == null) {
                break missingId;
            }

            missingId = "rvFriendList";
            RecyclerView rvFriendList = rootView.findViewById(R.id.rv_friend_list);
            if (rvFriendList == null) {
                break missingId;
            }

            missingId = "rvMeetPhonebook";
            RecyclerView rvMeetPhonebook = rootView.findViewById(R.id.rv_meet_phonebook);
            if (rvMeetPhonebook == null) {
                break missingId;
            }

            missingId = "srl";
            SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
            if (srl == null) {
                break missingId;
            }

            // The LinearLayout cast happens here, so a root of another type throws
            // ClassCastException instead of the exception below.
            return new FragmentNewFriendBinding((LinearLayout) rootView, ivCreateCarte, ivScan,
                    ivSearch, llCarteGroup, llNewFriends, llPhoneBook, llRoot, llTopContracts,
                    newMsg, rvBusinessCircle, rvFriendList, rvMeetPhonebook, srl);
        }
        // Reached only by a break, so every missing view surfaces as a NullPointerException named
        // by its field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
