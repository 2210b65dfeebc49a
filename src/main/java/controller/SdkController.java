package controller;

/** Controller of the face SDK's run; VerifyManager only holds it. */
public class SdkController {
}
