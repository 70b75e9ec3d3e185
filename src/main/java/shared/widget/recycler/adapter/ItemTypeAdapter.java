package shared.widget.recycler.adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type list adapter. Its rows come from three sections, shown in this order: plain items
 * (the "data", also used for the empty and load-more rows), headers, and groups. A group is a head
 * row followed by its children. Item, header and group indexes count within their own section;
 * adapter positions count every row. The view type of a row is given by
 * {@link #getItemViewType(Object)}.
 */
public abstract class ItemTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int HEADER = 1;
    private static final int GROUP = 2;

    private static class Entry {
        final int kind;
        Object data;
        final List<Object> children = new ArrayList<>();

        Entry(int kind, Object data) {
            this.kind = kind;
            this.data = data;
        }

        int size() {
            return 1 + children.size();
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    /** View type of a row's data; -1 when the type is unknown. */
    public int getItemViewType(Object item) {
        return -1;
    }

    /** Used by {@link #setItems(List)} to tell moved rows from new ones. */
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem == null ? newItem == null : oldItem.equals(newItem);
    }

    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem == null ? newItem == null : oldItem.equals(newItem);
    }

    // ---- rows --------------------------------------------------------------------------------

    @Override
    public int getItemCount() {
        int count = 0;
        for (Entry e : entries) {
            count += e.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(getItem(position));
    }

    public int getItemType(int position) {
        return getItemViewType(position);
    }

    /** The row data at an adapter position, or null when out of range. */
    public Object getItem(int position) {
        int[] info = getPositionInfo(position);
        if (info[0] == -1) {
            return null;
        }
        // info[0] counts within its section, so the entry is looked up by position.
        Entry e = entryAt(position);
        return info[1] == -1 ? e.data : e.children.get(info[1]);
    }

    /**
     * {entry, child} for an adapter position. entry is the group index for a group row (the item or
     * header index otherwise); child is the index among the group's children, or -1 for a head row.
     * Both are -1 when the position is out of range.
     */
    public int[] getPositionInfo(int position) {
        if (position >= 0) {
            int start = 0;
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (position < start + e.size()) {
                    return new int[]{i - sectionStart(e.kind), position - start - 1};
                }
                start += e.size();
            }
        }
        return new int[]{-1, -1};
    }

    private Entry entryAt(int position) {
        int start = 0;
        for (Entry e : entries) {
            if (position < start + e.size()) {
                return e;
            }
            start += e.size();
        }
        return null;
    }

    public int[] getGroupChildPosition(int position) {
        return getPositionInfo(position);
    }

    // ---- sections ----------------------------------------------------------------------------

    private int sectionStart(int kind) {
        int i = 0;
        while (i < entries.size() && entries.get(i).kind < kind) {
            i++;
        }
        return i;
    }

    private int sectionSize(int kind) {
        int n = 0;
        for (Entry e : entries) {
            if (e.kind == kind) {
                n++;
            }
        }
        return n;
    }

    /** Adapter position of the head row of the entry at index (over all sections). */
    private int positionOfEntry(int entryIndex) {
        int pos = 0;
        for (int i = 0; i < entryIndex; i++) {
            pos += entries.get(i).size();
        }
        return pos;
    }

    private int find(int kind, int type) {
        int start = sectionStart(kind), size = sectionSize(kind);
        for (int i = 0; i < size; i++) {
            if (getItemViewType(entries.get(start + i).data) == type) {
                return i;
            }
        }
        return -1;
    }

    private int insert(int kind, int index, Object data) {
        int size = sectionSize(kind);
        if (index < 0 || index > size) {
            index = size;
        }
        int entryIndex = sectionStart(kind) + index;
        entries.add(entryIndex, new Entry(kind, data));
        notifyItemInserted(positionOfEntry(entryIndex));
        return index;
    }

    private void replace(int kind, int index, Object data) {
        if (index < 0 || index >= sectionSize(kind)) {
            return;
        }
        int entryIndex = sectionStart(kind) + index;
        entries.get(entryIndex).data = data;
        notifyItemChanged(positionOfEntry(entryIndex));
    }

    private void remove(int kind, int index) {
        if (index < 0 || index >= sectionSize(kind)) {
            return;
        }
        int entryIndex = sectionStart(kind) + index;
        int pos = positionOfEntry(entryIndex);
        Entry e = entries.remove(entryIndex);
        notifyItemRangeRemoved(pos, e.size());
    }

    // ---- items (the data section) ------------------------------------------------------------

    public int getDataCount() {
        return sectionSize(ITEM);
    }

    public int getDataSize() {
        return getDataCount();
    }

    public Object getDataItem(int index) {
        return index >= 0 && index < getDataCount() ? entries.get(index).data : null;
    }

    public List<Object> getDataList() {
        List<Object> list = new ArrayList<>();
        for (Entry e : entries) {
            if (e.kind == ITEM) {
                list.add(e.data);
            }
        }
        return list;
    }

    /** Adapter position of the item at index. */
    public int getDataPosition(int index) {
        return positionOfEntry(index);
    }

    public int findItemPosition(int type) {
        return find(ITEM, type);
    }

    public void addItem(Object item) {
        insert(ITEM, -1, item);
    }

    public void insertData(int index, Object item) {
        insert(ITEM, index, item);
    }

    public void insertItem(int index, Object item) {
        insertData(index, item);
    }

    public void setItem(int index, Object item) {
        replace(ITEM, index, item);
    }

    public void replaceItem(int index, Object item) {
        setItem(index, item);
    }

    public void removeItem(int index) {
        remove(ITEM, index);
    }

    public void addAll(List<?> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int entryIndex = sectionStart(HEADER);
        int pos = positionOfEntry(entryIndex);
        for (Object o : list) {
            entries.add(entryIndex++, new Entry(ITEM, o));
        }
        notifyItemRangeInserted(pos, list.size());
    }

    public void addItems(List<?> list) {
        addAll(list);
    }

    public void addData(List<?> list) {
        addAll(list);
    }

    /** Replaces the items with list; rows judged the same by areItemsTheSame are kept. */
    public void setItems(List<?> list) {
        final List<Object> oldList = getDataList();
        final List<Object> newList = list == null ? new ArrayList<>() : new ArrayList<Object>(list);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPos, int newPos) {
                Object o = oldList.get(oldPos), n = newList.get(newPos);
                return getItemViewType(o) == getItemViewType(n) && ItemTypeAdapter.this.areItemsTheSame(o, n);
            }

            @Override
            public boolean areContentsTheSame(int oldPos, int newPos) {
                return ItemTypeAdapter.this.areContentsTheSame(oldList.get(oldPos), newList.get(newPos));
            }
        });
        entries.subList(0, oldList.size()).clear();
        for (int i = 0; i < newList.size(); i++) {
            entries.add(i, new Entry(ITEM, newList.get(i)));
        }
        // Items are the first rows, so the diff's positions are adapter positions.
        result.dispatchUpdatesTo(this);
    }

    public void setData(List<?> list) {
        setItems(list);
    }

    public void setList(List<?> list) {
        setItems(list);
    }

    /** Removes every row of every section. */
    public void clear() {
        entries.clear();
        notifyDataSetChanged();
    }

    public void clearItems() {
        clear();
    }

    // ---- headers -----------------------------------------------------------------------------

    public int findHeaderPosition(int type) {
        return find(HEADER, type);
    }

    public void insertHeader(int index, Object header) {
        insert(HEADER, index, header);
    }

    public void replaceHeader(int index, Object header) {
        replace(HEADER, index, header);
    }

    public void removeHeader(int type) {
        remove(HEADER, find(HEADER, type));
    }

    // ---- groups ------------------------------------------------------------------------------

    public int findGroupPosition(int type) {
        return find(GROUP, type);
    }

    /**
     * The group index where a group of the given type goes so that groups keep the order of
     * typeIds: after every present group whose type comes earlier in typeIds.
     */
    public int getGroupInsertPosition(int type, List<Integer> typeIds) {
        int order = typeIds.indexOf(type);
        int start = sectionStart(GROUP), size = sectionSize(GROUP);
        int index = 0;
        for (int i = 0; i < size; i++) {
            int other = typeIds.indexOf(getItemViewType(entries.get(start + i).data));
            if (other != -1 && other < order) {
                index = i + 1;
            }
        }
        return index;
    }

    /** Returns the group index actually used. */
    public int insertGroup(int index, Object head) {
        return insert(GROUP, index, head);
    }

    public int addGroup(Object head) {
        return insert(GROUP, -1, head);
    }

    /** Replaces a group's head row; its children stay. */
    public void setGroup(int index, Object head) {
        replace(GROUP, index, head);
    }

    public void replaceGroup(int index, Object head) {
        setGroup(index, head);
    }

    public void removeGroup(int type) {
        remove(GROUP, find(GROUP, type));
    }

    public void clearGroupChildren(int index) {
        if (index < 0 || index >= sectionSize(GROUP)) {
            return;
        }
        int entryIndex = sectionStart(GROUP) + index;
        Entry e = entries.get(entryIndex);
        int count = e.children.size();
        e.children.clear();
        notifyItemRangeRemoved(positionOfEntry(entryIndex) + 1, count);
    }

    public void addGroupChildren(int index, List<?> children) {
        if (index < 0 || index >= sectionSize(GROUP) || children == null) {
            return;
        }
        int entryIndex = sectionStart(GROUP) + index;
        Entry e = entries.get(entryIndex);
        int pos = positionOfEntry(entryIndex) + e.size();
        e.children.addAll(children);
        notifyItemRangeInserted(pos, children.size());
    }

    public void setGroupChildren(int index, List<?> children) {
        clearGroupChildren(index);
        addGroupChildren(index, children);
    }
}
