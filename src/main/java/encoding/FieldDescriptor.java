/*
 * Pairs a name with a map of properties and gives the pair value semantics. Two descriptors are
 * equal only when both the names and the maps are equal, and the hash mixes the same two parts, so
 * descriptors can serve as map keys. The of factory makes a descriptor with an empty property map.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

/**
 * 表示与该字段关联的描述符和属性关联。
 *
 */
public final class FieldDescriptor {
    public final String name;
    /**
     * The map reference is stored exactly as passed in, so changing that map later changes equals
     * and hashCode for this descriptor. A null map makes equals, hashCode and toString throw
     * NullPointerException, and a null name does the same for equals and hashCode.
     */
    public final Map properties;

    public FieldDescriptor(String str, Map map) {
        this.name = str;
        this.properties = map;
    }

    public static FieldDescriptor of(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    public int hashCode() {
        // For of("a"), "a".hashCode() is 97 and an empty map hashes to 0, so the result is 97 * 31
        // + 0 = 3007.
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FieldDescriptor{name=");
        sb.append(this.name);
        sb.append(", properties=");
        // Only the map's values are printed; its keys do not appear.
        sb.append(this.properties.values());
        sb.append("}");
        return sb.toString();
    }
}
