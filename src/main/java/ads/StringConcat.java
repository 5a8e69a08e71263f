package ads;

public final class StringConcat {
    public static String concat(String text, int number) {
        return text + number;
    }
}
