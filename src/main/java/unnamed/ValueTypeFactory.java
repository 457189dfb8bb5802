/*
 * Maps a numeric type code to one of five shared converter instances, so the same code always
 * yields the same converter object.
 */
package unnamed;

public class ValueTypeFactory {

    private static final Converter stringConverter = new StringValueConverter();
    private static final Converter identityConverter = new IdentityConverter();
    private static final Converter integerConverter = new IntegerConverter();
    private static final Converter doubleConverter = new ObjectConverter();
    private static final Converter dateConverter = new DateValueConverter();

    public static Converter typeForCode(int typeCode) {
        // Codes not listed in the switch, 0 included, fall back to the identity converter. Listed
        // codes pick the string, integer, doubleConverter or date converter.
        Converter valueType = identityConverter;
        switch (typeCode) {
            case 16:
            case 64:
            case 160:
            case 272:
            case 320:
            case 528:
            case 576:
            case 784:
                valueType = stringConverter;
                break;
            case 32:
            case 288:
                valueType = integerConverter;
                break;
            case 240:
                valueType = doubleConverter;
                break;
            case 48:
                valueType = dateConverter;
                break;
            default:
                break;
        }
        return valueType;
    }
}
