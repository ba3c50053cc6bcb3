package defaultpackage;

/** The result of a quiz round (type 105): title, hint and button text only. */
public class QuizResultConfig extends TaskConfig {
}
