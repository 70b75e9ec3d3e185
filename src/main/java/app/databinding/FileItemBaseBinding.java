/*
 * Abstract binding base for a layout with one TextView, exposed as fileName, plus a
 * SectionDetail.FileList kept in file for subclasses that implement setFile.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.SectionDetail;

public abstract class FileItemBaseBinding extends ViewDataBinding {
    public final TextView fileName;
    protected SectionDetail.FileList file;
    protected FileItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fileName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileName = fileName;
    }
    public abstract void setFile(SectionDetail.FileList file);
}
