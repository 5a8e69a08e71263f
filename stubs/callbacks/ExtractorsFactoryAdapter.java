package callbacks;

import extractor.DefaultExtractorsFactory;

/** Stand-in for the video engine's extractor factory adapter. */
public final class ExtractorsFactoryAdapter {
    public final DefaultExtractorsFactory factory;

    public ExtractorsFactoryAdapter(DefaultExtractorsFactory factory) {
        this.factory = factory;
    }
}
