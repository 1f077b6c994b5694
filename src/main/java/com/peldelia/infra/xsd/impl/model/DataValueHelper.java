/*
 * Turns the lexical text of a default or fixed value into a typed Java value, choosing the
 * converter by XML Schema type name. A static table, built once at class load, maps type QNames
 * from Constants to converter instances. toValue does a single lookup in that table and delegates
 * the conversion to the converter it finds. Types without an entry are passed through as the
 * unchanged string, so callers get either a converted object or the original text.
 */
package com.peldelia.infra.xsd.impl.model;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.xmlser.datatype.AbstractDataTypeConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.AnyURIConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.Base64BinaryConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.BigDecimalConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.BigIntegerConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.BooleanConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.ByteConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.DateConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.DateTimeConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.DoubleConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.FloatConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.HexBinaryConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.IntConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.LongConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.ShortConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.StringConverter;
import com.peldelia.infra.xsd.impl.xmlser.datatype.TimeConverter;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * 类DataValueHelper.java的实现描述：数据类型转换
 */
public class DataValueHelper {

    /**
     * Keyed by QName, so a lookup matches on namespace URI and local part. Several keys share a
     * converter class: for example, integer and unsignedLong both map to BigIntegerConverter, and
     * ID maps to StringConverter like string.
     */
    private static Map<QName, AbstractDataTypeConverter> converters = new HashMap<QName, AbstractDataTypeConverter>();

    static {
        converters.put(Constants.STRING_TYPE, new StringConverter());
        converters.put(Constants.INT_TYPE, new IntConverter());
        converters.put(Constants.INTEGER_TYPE, new BigIntegerConverter());
        converters.put(Constants.DECIMAL_TYPE, new BigDecimalConverter());
        converters.put(Constants.FLOAT_TYPE, new FloatConverter());
        converters.put(Constants.SHORT_TYPE, new ShortConverter());
        converters.put(Constants.BYTE_TYPE, new ByteConverter());
        converters.put(Constants.BOOLEAN_TYPE, new BooleanConverter());
        converters.put(Constants.DOUBLE_TYPE, new DoubleConverter());
        converters.put(Constants.LONG_TYPE, new LongConverter());
        converters.put(Constants.HEX_BINARY_TYPE, new HexBinaryConverter());
        converters.put(Constants.BASE64_BINARY_TYPE, new Base64BinaryConverter());

        // Each unsigned type uses a converter one size wider than its name, so the full unsigned
        // range fits. For example, unsignedByte runs 0..255, which does not fit a byte, so
        // ShortConverter is used. unsignedShort (0..65535) uses int, unsignedInt
        // (0..4294967295) uses long, and unsignedLong (0..18446744073709551615) uses BigInteger.
        converters.put(Constants.UNSIGNED_LONG_TYPE, new BigIntegerConverter());
        converters.put(Constants.UNSIGNED_BYTE_TYPE, new ShortConverter());
        converters.put(Constants.UNSIGNED_SHORT_TYPE, new IntConverter());
        converters.put(Constants.UNSIGNED_INT_TYPE, new LongConverter());

        converters.put(Constants.ANY_URI_TYPE, new AnyURIConverter());
        converters.put(Constants.DATE_TIME_TYPE, new DateTimeConverter());
        converters.put(Constants.DATE_TYPE, new DateConverter());
        converters.put(Constants.TIME_TYPE, new TimeConverter());
        // Registering ID sends its text through StringConverter.string2Value, which also receives
        // the isList flag, instead of returning it untouched.
        converters.put(Constants.ID_TYPE, new StringConverter());
    }

    /**
     * 
     * @param value
     * @param type
     * @param isList
     * @return 转换后的值，无对应转换器时返回原字符串
     */
    public static Object toValue(String value, QName type, boolean isList) {
        // A null value returns before any lookup, so callers need not check for an absent default
        // or fixed value first.
        if (value == null) {
            return null;
        }
        AbstractDataTypeConverter converter = converters.get(type);
        // An unregistered type, or a null type, finds no converter here, so the input string comes
        // back as is.
        if (converter == null) {
            return value;
        }
        // The isList flag is forwarded so the converter can treat the text as a list. For example,
        // toValue("7", Constants.INT_TYPE, false) reaches IntConverter.string2Value("7", false).
        return converter.string2Value(value, isList);
    }
}
