/*
 * Shows a PDF identified by the FILE_ID intent extra. If a local file named after that id with a
 * ".pdf" suffix exists, it is used directly; otherwise the file is first downloaded to that path
 * while a progress indicator shows. Both paths end in afterViews, which posts rendering to the
 * main handler, configures the PDFView and sets the title. The activity is also the viewer's
 * page-change, load-complete and page-error listener. Page changes rewrite the title as a page
 * counter and remember the page, and load completion logs the document metadata and bookmark tree.
 */
package com.elnovio.bzin.uiv2.pdfviewer;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.bzin.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

public class PDFViewActivity extends BaseActivity implements
        OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    private static final String TAG = PDFViewActivity.class.getSimpleName();

    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Zero-based page last reported by onPageChanged and handed to defaultPage when the document
     * loads; it starts at the first page.
     */
    Integer pageNumber = 0;
    String pdfFileName;
    private String fileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        // Binding and reading the extras must both happen before initData, which builds the file
        // name from fileId and, for a file already on disk, goes straight on to use pdfView.
        ButterKnife.bind(this);
        getIncomingData();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    private void initData() {
        String fileName = fileId + ".pdf";
        String path = YFileHelper.getPathByName(fileName);
        // The existence check and the download target are both keyed on the same file name, so a
        // completed download is found here the next time.
        if(YFileHelper.isFileExist(fileName)){
            afterViews(new File(path));
        }else{
            // The progress indicator stays up until the transfer observer reports success or
            // failure.
            showProgress("下载中...");
            YueyunClient.getInstance().getFTransManager().download(fileId, "2", 4, path, new FTransObserver(){
                @Override
                public void onSuccess(FileTransferParam param, int rspCode) {
                    super.onSuccess(param, rspCode);
                    ToastUtils.showMessage("下载成功");
                    dismissProgress();
                    afterViews(new File(path));
                }

                @Override
                public void onFailure(FileTransferParam param, int rspCode) {
                    super.onFailure(param, rspCode);
                    // On failure the progress is dismissed and a message shown, but nothing is
                    // loaded into the view.
                    ToastUtils.showMessage("下载失败");
                    dismissProgress();
                }
            });
        }
    }

    private void getIncomingData() {
        pdfFileName = getIntent().getStringExtra("PDF_NAME");
        fileId = getIntent().getStringExtra("FILE_ID");
    }

    void afterViews(final File file) {
        // Posting to the main handler keeps the view calls on the main thread whichever thread
        // calls afterViews, including the download callback.
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                pdfView.setBackgroundColor(Color.LTGRAY);
                displayFromFile(file);
                // The plain file name is replaced by the page counter whenever onPageChanged
                // fires.
                setTitle(pdfFileName);
            }
        });
    }

    private void displayFromFile(File file) {
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(this)
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // page is zero-based, so it is shown plus one: page 4 of a 10-page file gives "name 5 /
        // 10".
        setTitle(String.format("%s %s / %s", pdfFileName, page + 1, pageCount));
    }

    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());
        // Top-level bookmarks start with a one-dash prefix.
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    public void printBookmarksTree(List<PdfDocument.Bookmark> tableOfContents, String sep) {
        // Walks the bookmarks depth-first, adding one dash per nesting level. For example, a
        // top-level "Intro" at page index 0 logs "- Intro, p 0", and its child "Scope" at index 2
        // logs "-- Scope, p 2".
        for (PdfDocument.Bookmark b : tableOfContents) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Only the failing page index is logged; the user is not told and nothing is retried here.
        Log.e(TAG, "Cannot load page " + page);
    }
}
