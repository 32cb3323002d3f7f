package stubs;

/** The stand-in's requests of one area of the app (see StubServer). */
class ClinicStub {

    static void register(StubServer s) {
    }
}
