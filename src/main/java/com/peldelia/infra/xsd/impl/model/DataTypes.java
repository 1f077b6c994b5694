/*
 * Holds one shared DataType instance for each built-in XML Schema type and indexes them by
 * qualified name. Each constant wraps a QName in the XML Schema namespace. A static initializer
 * then uses reflection to find each declared field whose type is exactly DataType and puts its
 * value into a map keyed by that QName. getType looks a name up in that map and list copies its
 * values, so callers receive the very constants declared here and can compare them with ==.
 */
package com.peldelia.infra.xsd.impl.model;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * 类DataTypes.java的实现描述：xsd预定义的数据类型
 */
public final class DataTypes {

    /**
     * All constants share the same namespace string. QName equality compares namespace URI and
     * local part and ignores the prefix, so a lookup QName must carry exactly this namespace and
     * the local part spelled in the same case to find its constant.
     */
    public static final DataType        ANY_SIMPLE_TYPE          = new DataType(
                                                                         new QName(
                                                                                 "http://www.w3.org/2001/XMLSchema",
                                                                                 "anySimpleType"));

    /**
     * ANY_TYPE is the fallback that ElementProperty assigns when an element declaration yields no
     * type of its own.
     */
    public static final DataType        ANY_TYPE                 = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "anyType"));

    public static final DataType        BASE64_BINARY            = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "base64Binary"));

    public static final DataType        BOOLEAN                  = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "boolean"));

    public static final DataType        BYTE                     = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "byte"));

    public static final DataType        DATE                     = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "date"));

    public static final DataType        DATE_TIME                = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "dateTime"));

    public static final DataType        DECIMAL                  = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "decimal"));

    public static final DataType        DOUBLE                   = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "double"));

    public static final DataType        DURATION                 = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "duration"));

    public static final DataType        ENTITIES                 = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "ENTITIES"));

    public static final DataType        ENTITY                   = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "ENTITY"));

    public static final DataType        FLOAT                    = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "float"));

    public static final DataType        G_DAY                    = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "gDay"));

    public static final DataType        G_MONTH                  = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "gMonth"));

    public static final DataType        G_MONTH_DAY              = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "gMonthDay"));

    public static final DataType        G_YEAR                   = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "gYear"));

    public static final DataType        G_YEAR_MONTH             = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "gYearMonth"));

    public static final DataType        HEX_BINARY               = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "hexBinary"));

    public static final DataType        ID                       = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "ID"));

    /**
     * ElementProperty compares resolved types against IDREF, IDREFS and ANY_URI by identity and
     * turns containment off for them. That check works only because getType hands back these same
     * instances rather than equal copies.
     */
    public static final DataType        IDREF                    = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "IDREF"));

    public static final DataType        IDREFS                   = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "IDREFS"));

    public static final DataType        INT                      = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "int"));

    public static final DataType        LONG                     = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "long"));

    public static final DataType        INTEGER                  = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "integer"));

    public static final DataType        LANGUAGE                 = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "language"));

    public static final DataType        NAME                     = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "Name"));

    public static final DataType        NCNAME                   = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "NCName"));

    public static final DataType        NEGATIVE_INTEGER         = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "negativeInteger"));

    public static final DataType        NMTOKEN                  = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "NMTOKEN"));

    public static final DataType        NMTOKENS                 = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "NMTOKENS"));

    public static final DataType        NON_NEGATIVE_INTEGER     = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "nonNegativeInteger"));

    public static final DataType        NON_POSITIVE_INTEGER     = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "nonPositiveInteger"));

    public static final DataType        NORMALIZED_STRING        = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "normalizedString"));

    public static final DataType        NOTATION                 = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "NOTATION"));

    public static final DataType        POSITIVE_INTEGER         = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "positiveInteger"));

    public static final DataType        QNAME                    = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "QName"));

    public static final DataType        SHORT                    = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "short"));

    public static final DataType        STRING                   = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "string"));

    public static final DataType        TIME                     = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "time"));

    public static final DataType        TOKEN                    = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "token"));

    public static final DataType        UNSIGNED_BYTE            = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "unsignedByte"));

    public static final DataType        UNSIGNED_INT             = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "unsignedInt"));

    public static final DataType        UNSIGNED_LONG            = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "unsignedLong"));

    public static final DataType        UNSIGNED_SHORT           = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "unsignedShort"));

    /**
     * A constant's place among the others has no effect on lookup, but it must be declared before
     * the static block. Static initializers run in textual order, so a constant declared after the
     * block would still be null when the block reads it, and the resulting exception would be
     * swallowed, leaving it out of the map.
     */
    public static final DataType        ANY_URI                  = new DataType(new QName(
                                                                         "http://www.w3.org/2001/XMLSchema",
                                                                         "anyURI"));

    /**
     * This map is declared after the constants but before the static block, and that order
     * matters. If it were moved below the block, the puts would hit a null map, the catch would
     * swallow the failure, and the later initializer would leave the map empty.
     */
    private final static Map<QName, DataType> dataTypes                = new HashMap<QName, DataType>();

    static {
        // getDeclaredFields returns every field of this class, including the map itself. The
        // exact-type test below skips the map and anything else not declared as DataType.
        Field[] field = DataTypes.class.getDeclaredFields();
        for (int i = 0; i < field.length; i++) {
            try {
                // The test compares the declared field type, so a field declared as a subtype or
                // supertype of DataType would not be registered.
                if (field[i].getType() == DataType.class) {
                    // For a static field, Field.get ignores its object argument, so passing the
                    // class object still yields the constant's value.
                    DataType type = (DataType) field[i].get(DataTypes.class);
                    // Each key comes from the constant's own QName. If two constants ever carried
                    // the same QName, whichever field is visited later would replace the earlier
                    // one in the map.
                    dataTypes.put(type.getTypeQName(), type);
                }
            } catch (Throwable e) {

            }
        }
    }

    /** 
     * @param qname
     * @return 数据类型定义
     */
    public static DataType getType(QName qname) {
        // Returns the shared constant whose QName equals the argument, or null when none matches;
        // ElementProperty relies on that null to treat the name as a user-defined type. For
        // example, the schema namespace with local part "int" yields INT, while local part "Int"
        // yields null.
        return dataTypes.get(qname);
    }

    /** 
     * @return 所有的数据类型定义
     */
    public static DataType[] list() {
        // Copies the map values into a new array sized to the map, so callers can alter the array
        // without touching the registry. The order follows HashMap iteration, not declaration
        // order.
        return dataTypes.values().toArray(new DataType[dataTypes.size()]);
    }

}
