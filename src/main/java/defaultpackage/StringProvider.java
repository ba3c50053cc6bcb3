package defaultpackage;

import freemarker.template.TemplateScalarModel;

/** A template value that reads as a string. */
public interface StringProvider extends TemplateScalarModel {
}
