// Stand-in for RongCloud IMKit's io.rong.imkit.model.ProviderTag (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

/** On a message template: the content class it draws, and whether sent messages show "read". */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showReadState() default false;
}
