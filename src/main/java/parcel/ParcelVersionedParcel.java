/*
 * Reads and writes field-tagged data in an Android Parcel between startOffset and endOffset.
 * Writing puts a header of a size int then an id int before each field and records where the
 * header began in offsets. That size is filled in when the next header is written. Reading walks
 * these headers from position, jumping by each stored size until the wanted id turns up.
 * createSubParcel opens a nested view at the parcel's current data position, with its prefix
 * indented by two spaces.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import cache.ParcelMetadata;
import util.RecyclerUtils;

public final class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Id from the header read last, -1 before any has been read.
     */
    public int readingFieldId = -1;
    public final Parcel parcel;
    public final int startOffset;
    public final int endOffset;
    public int position;
    public final String prefix;
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Stays -1 until a header is written, so the first writeFieldHeader has no earlier size to
     * fill in.
     */
    public int writingFieldId = -1;

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix, ParcelMetadata defaultMetadata,
                                 ParcelMetadata fieldMetadata, ParcelMetadata sizeMetadata) {
        super(defaultMetadata, fieldMetadata, sizeMetadata);
        this.parcel = parcel;
        this.startOffset = start;
        this.endOffset = end;
        this.position = this.startOffset;
        this.prefix = prefix;
    }

    public ParcelVersionedParcel(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "", new ParcelMetadata(0, 0), new ParcelMetadata(0, 0), new ParcelMetadata(0, 0));
    }

    @Override
    public final ParcelVersionedParcel createSubParcel() {
        Parcel p = this.parcel;
        int offset = p.dataPosition();
        int endOfSub = this.position;
        StringBuilder prefixBuilder = new StringBuilder();
        String newPrefix = RecyclerUtils.appendIndent(prefixBuilder, this.prefix, "  ");

        // If nothing has been read, position still equals startOffset and the nested view ends at
        // this view's end; otherwise it ends at position.
        return new ParcelVersionedParcel(p, offset, endOfSub == this.startOffset ? this.endOffset : endOfSub, newPrefix,
                this.defaultMetadata, this.fieldMetadata, this.sizeMetadata);
    }

    @Override
    public final boolean seekToField(int fieldId) {
        while (this.position < this.endOffset) {
            if (this.readingFieldId == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, so seeking 9 while reading 10 keeps scanning
            // because "10" sorts before "9". An id that sorts after the wanted one ends the
            // search.
            if (String.valueOf(this.readingFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            int fieldHeaderOffset = this.position;

            // Each field header holds the field's size followed by its id.
            Parcel p = this.parcel;
            p.setDataPosition(fieldHeaderOffset);
            int endOfField = p.readInt();
            this.readingFieldId = p.readInt();
            // The stored size counts from the header's start, so a header at 100 with size 24
            // moves position to 124.
            this.position = fieldHeaderOffset + endOfField;
        }

        return this.readingFieldId == fieldId;
    }

    @Override
    public final void writeFieldHeader(int id) {
        int prevFieldId = this.writingFieldId;
        SparseIntArray offsets = this.offsets;
        Parcel parcel = this.parcel;

        // Back-patch the size of the previous field now that its end is known.
        if (prevFieldId >= 0) {
            int lastWritten = offsets.get(prevFieldId);
            int beforeWriting = parcel.dataPosition();
            parcel.setDataPosition(lastWritten);
            // The size runs from the earlier header's start to the current position, so it
            // includes both header ints.
            parcel.writeInt(beforeWriting - lastWritten);
            parcel.setDataPosition(beforeWriting);
        }

        this.writingFieldId = id;
        offsets.put(id, parcel.dataPosition());
        // Zero is a placeholder size that the next writeFieldHeader call overwrites.
        parcel.writeInt(0);
        parcel.writeInt(id);
    }
}
