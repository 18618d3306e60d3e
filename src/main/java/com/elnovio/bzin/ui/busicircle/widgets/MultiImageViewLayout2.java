package com.elnovio.bzin.ui.busicircle.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

/**
 * MultiImageViewLayout for a list of file ids (a leave message's pictures): each id is a file with
 * no local path, so every picture comes from the server.
 */
public class MultiImageViewLayout2 extends MultiImageViewLayout {

  public MultiImageViewLayout2(Context context) {
    super(context);
  }

  public MultiImageViewLayout2(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Takes the file ids (List of String); the raw type makes it the layout's own setList. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public void setList(List fileIds) throws IllegalArgumentException {
    if (fileIds == null) {
      super.setList(null);
      return;
    }
    List<CircleFile> files = new ArrayList<>();
    for (String fileId : (List<String>) fileIds) {
      CircleFile file = new CircleFile();
      file.setRealFileId(fileId);
      files.add(file);
    }
    super.setList(files);
  }
}
