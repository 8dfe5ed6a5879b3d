package app.home;

/**
 * Built once when the class loads. Each style pairs a fixed number with one RowBodies entry and is
 * shared by every user.
 */
public abstract class RowStyles {
    public static final w0.a_2 firstStyle;
    public static final w0.a_2 secondStyle;
    public static final w0.a_2 thirdStyle;
    public static final w0.a_2 fourthStyle;

    static {
        RowBodies firstBody = RowBodies.firstBody;
        firstStyle = new w0.a_2(-2063759997, firstBody, false);
        RowBodies secondBody = RowBodies.secondBody;
        secondStyle = new w0.a_2(2122512382, secondBody, false);
        RowBodies thirdBody = RowBodies.thirdBody;
        thirdStyle = new w0.a_2(-1513775404, thirdBody, false);
        RowBodies fourthBody = RowBodies.fourthBody;
        fourthStyle = new w0.a_2(-1751263769, fourthBody, false);
    }
}
