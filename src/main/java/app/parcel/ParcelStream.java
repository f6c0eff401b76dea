/*
 * Serialises values into an Android Parcel as tagged, length-prefixed fields and reads them back.
 * Writing a field puts down a length placeholder and the tag and records where the block began;
 * the length is back-patched when the next field starts or finishField runs. When reading,
 * skipToField walks these blocks from dataPosition towards endPosition to find a tag, and slice
 * opens a nested stream on the same parcel that shares the method and class caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.collection.CompactMap;

import java.lang.reflect.Method;

public final class ParcelStream extends ParcelBase {
    public final int startPosition;
    public final int endPosition;
    public final Parcel parcel;
    public final String prefix;
    public int pendingTag;
    public final SparseIntArray positions;
    public int currentKey;
    public int dataPosition;
    @Override
    public ParcelStream slice() {
        Parcel source = this.parcel;
        String nextPrefix = this.prefix + "  ";
        int newStartPos = source.dataPosition();
        int capturedPos2 = dataPosition;
        // If no field has been scanned yet, dataPosition still equals startPosition and the nested
        // stream may read to this stream's end. Otherwise it stops at dataPosition, the end of the
        // current block.
        int newEndPos = (capturedPos2 == this.startPosition)?(this.endPosition):(capturedPos2);
        return new ParcelStream(source, newStartPos, newEndPos,
                nextPrefix, this.readMethods, this.writeMethods, this.classes
        );
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int len = parcel.readInt();
        // A negative length is the -1 that writeByteArray writes for null.
        if (len < 0) return null;
        byte[] data = new byte[len];
        parcel.readByteArray(data);
        return data;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean skipToField(int targetTag) {
        int scanOffset = dataPosition;
        // Each pass seeks to the next block, reads its length and tag, and advances dataPosition
        // by that length. This leaves the parcel just past the tag, so on a match the field's
        // payload is next to read.
        while (scanOffset < endPosition)
        {
            int storedTag = currentKey;
            if (storedTag == targetTag)
                return true;
            int idCmp = String.valueOf(targetTag).compareTo(String.valueOf(storedTag));
            // Blocks are expected in tag order: once the target's decimal string sorts before the
            // stored tag's, the search stops.
            if (idCmp < 0)
                return false;
            int blockSize;
            parcel.setDataPosition(dataPosition);
            blockSize = parcel.readInt();
            currentKey = parcel.readInt();
            dataPosition += blockSize;
            scanOffset = dataPosition;
        }
        int finalKeyCmp = currentKey;
        return (finalKeyCmp == targetTag);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        ClassLoader loader = ParcelStream.class.getClassLoader();
        return parcel.readParcelable(loader);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeField(int tag) {
        finishField();
        this.pendingTag = tag;
        // positions maps each tag to the start of its length slot, so finishField can patch that
        // slot later.
        positions.put(tag, parcel.dataPosition());
        writeInt(0);
        writeInt(tag);
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] value) {
        if (value != null) {
            parcel.writeInt(value.length);
            parcel.writeByteArray(value);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }

    public void finishField()
    {
        int tagValue = this.pendingTag;
        // pendingTag stays -1 until the first writeField, so before that there is nothing to
        // patch.
        if (tagValue >= 0)
        {
            int startPos = positions.get(tagValue);
            int endPos = parcel.dataPosition();
            // The length is measured from the start of the length slot, so it covers the length
            // int, the tag int and the payload; 8 payload bytes give 16.
            int blockLength = endPos - startPos;
            parcel.setDataPosition(startPos);
            parcel.writeInt(blockLength);
            // Restoring the end position lets later writes append after this field.
            parcel.setDataPosition(endPos);
        }
    }
    public ParcelStream(Parcel source)
    {
        this(source, source.dataPosition(), source.dataSize(), "",
                new CompactMap<>(), new CompactMap<>(), new CompactMap<>());
    }

    public ParcelStream(Parcel source, int startPos, int endPos, String prefix,
                         CompactMap<String, Method> readMethods,
                         CompactMap<String, Method> writeMethods,
                         CompactMap<String, Class> classes)
    {
        super(readMethods, writeMethods, classes);
        this.positions = new SparseIntArray();
        this.pendingTag = -1;
        this.currentKey = -1;
        this.parcel = source;
        this.startPosition = startPos;
        this.endPosition = endPos;
        this.dataPosition = startPos;
        this.prefix = prefix;
    }
}
