package com.quaderia.shared;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Reads serialized objects of the JDK's java.* classes and of this product's own
 * classes only: a request, a reply or a file cannot bring in any other class of
 * the class path.
 */
public class FilteredObjectInputStream extends ObjectInputStream
{
    public FilteredObjectInputStream( InputStream in ) throws IOException
    {
        super( in );
    }

    protected Class resolveClass( ObjectStreamClass desc ) throws IOException, ClassNotFoundException
    {
        // a primitive array, or a class (or an array of it) of java.* or of the product
        if ( !desc.getName().matches( "\\[+[ZBCSIJFD]|(\\[+L)?(java|com\\.quaderia|com\\.zalrevo)\\..*" ) )
        {
            throw new InvalidClassException( desc.getName(), "not a class that this product sends" );
        }
        return super.resolveClass( desc );
    }
}
