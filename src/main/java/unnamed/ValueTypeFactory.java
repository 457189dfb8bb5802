package unnamed;

public class ValueTypeFactory {

    /**
     * Shared static instances, returned to every caller.
     */
    private static final Converter primaryType = new StringValueConverter();
    private static final Converter defaultType = new IdentityConverter();
    private static final Converter secondaryType = new IntegerConverter();
    private static final Converter tertiaryType = new ObjectConverter();
    private static final Converter quaternaryType = new DateValueConverter();

    public static Converter typeForCode(int typeCode) {
        // Any code not listed falls back to the identity converter.
        Converter valueType = defaultType;
        switch (typeCode) {
            case 16:
            case 64:
            case 160:
            case 272:
            case 320:
            case 528:
            case 576:
            case 784:
                valueType = primaryType;
                break;
            case 32:
            case 288:
                valueType = secondaryType;
                break;
            case 240:
                valueType = tertiaryType;
                break;
            case 48:
                valueType = quaternaryType;
                break;
            default:
                break;
        }
        return valueType;
    }
}
