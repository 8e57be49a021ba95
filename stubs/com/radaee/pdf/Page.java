// Stand-in for the Radaee PDF SDK's Page: only its Annotation type, which the layout listener names.
package com.radaee.pdf;

public class Page {
    public class Annotation {
    }
}
