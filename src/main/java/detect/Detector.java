package detect;

/** The face detector of the run; VerifyManager only holds it. */
public class Detector {
}
